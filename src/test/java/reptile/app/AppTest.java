/*
 * Robolectric tests that drive the app as a user would, through Host, from the launcher screen to
 * the result. picture writes a JPEG and names it in the camera.picture property, which the camera
 * shadow returns on the next shot. The skin-tone face detector shadow then finds the drawn oval as
 * the face. Current is static and shared between tests, so each test sets the fields it checks
 * before acting. The last two tests call Current's score and Util.nearestResolution directly.
 */
package reptile.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.hardware.Camera;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import velvizo.face.data.Current;
import velvizo.face.util.Util;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * This colour passes the detector shadow's skin test (224>95, 172>40, 140>20, red above green
	 * and blue, 224-140=84>15), while white fails because its red equals its green.
	 */
	private static final int SKIN = Color.rgb(224, 172, 140);

	/** The camera's next picture: 1600x1200, white, with a skin-coloured oval of 600x450 at 550,500 when skin. */
	private static void picture(boolean skin) throws Exception {
		// The picture is landscape like a camera's. Turned and shrunk to a fifth, 1600x1200
		// becomes 240x320, the size checked below.
		Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setColor(SKIN);
		// The oval's box is 550 to 1150 across and 500 to 950 down, which is 600 by 450.
		if (skin) canvas.drawOval(550, 500, 1150, 950, paint);
		File file = File.createTempFile("picture", ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The camera shadow reads this property at the moment of the shot, so it must be set
		// before scatta is clicked.
		System.setProperty("camera.picture", file.getPath());
	}

	private static Activity shoot(boolean skin) throws Exception {
		picture(skin);
		// Opens Takephoto from the main screen and presses scatta. The result is Visualizza when a
		// face was found, or null when no screen started.
		return Host.click(Host.click(Host.launch(), R.id.alienb), R.id.scatta);
	}

	@Test
	public void mainScreenOpensCameraAndHelp() throws Exception {
		Activity main = Host.launch();
		assertTrue(main instanceof Reptyle2FaceActivity);
		// Both clicks act on the same main activity, since click does not finish it.
		assertTrue(Host.click(main, R.id.alienb) instanceof Takephoto);
		assertTrue(Host.click(main, R.id.quest) instanceof Quest);
	}

	@Test
	public void helpScreenShowsTheTitle() throws Exception {
		Activity help = Host.click(Host.launch(), R.id.quest);
		assertTrue(ShadowView.innerText(help.getWindow().getDecorView()).contains(help.getString(R.string.titolo)));
	}

	@Test
	public void photoWithFaceIsStoredUprightAndShown() throws Exception {
		assertTrue(shoot(true) instanceof Visualizza);
		// Turned a quarter clockwise and shrunk to a fifth, the oval spans 50-140 x 110-230.
		Bitmap face = Current.getFaccia();
		assertEquals(Arrays.asList(240, 320, Bitmap.Config.RGB_565), Arrays.asList(face.getWidth(), face.getHeight(), face.getConfig()));
		PointF mid = new PointF();
		Current.getFace()[0].getMidPoint(mid);
		// The midpoint is the centre of the oval's box after the turn: (50+140)/2=95 and
		// (110+230)/2=170.
		assertEquals(95, mid.x, 2);
		assertEquals(170, mid.y, 2);
		// The detector shadow gives half the box width as the eye distance: (140-50+1)/2=45.5,
		// within 2 of 45.
		assertEquals(45, Current.getFace()[0].eyesDistance(), 2);
	}

	@Test
	public void photoWithoutFaceToastsAndStays() throws Exception {
		// Clearing the face first means the null at the end proves that this shot stored nothing.
		Current.setFace(null);
		assertNull(shoot(false));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.noface), ShadowToast.getTextOfLatestToast());
		assertNull(Current.getFace());
	}

	@Test
	public void faceScreenDrawsTheBoxAndLeadsOnOrBack() throws Exception {
		Activity screen = shoot(true);
		// setReptile(0) alone leaves a score of 66 to 100, which is above the 55 at most that
		// drawing gives here. A passing check therefore shows that drawing set the score.
		Current.setReptile(0);
		Bitmap drawn = Host.draw(screen);
		// The bounds start past the opposite edges so that any green pixel narrows them. With no
		// green pixel, right stays -1 and the next check fails.
		int left = drawn.getWidth(), right = -1, top = drawn.getHeight(), bottom = -1;
		for (int y = 0; y < drawn.getHeight(); y++) {
			for (int x = 0; x < drawn.getWidth(); x++) {
				if (drawn.getPixel(x, y) == Color.GREEN) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
			}
		}
		assertTrue(right > left && bottom > top);
		int middle = drawn.getPixel((left + right) / 2, (top + bottom) / 2);
		// The box centre falls inside the face, and the skin colour keeps red > green > blue (224
		// > 172 > 140) even after the JPEG and RGB_565 steps.
		assertTrue(Color.red(middle) > Color.green(middle) && Color.green(middle) > Color.blue(middle));
		// For the oval, confidence is the skin share of its box, about 0.785. The cast truncates
		// (1-0.785)*100 to about 21, so the score is expected between 21 and 55.
		int expected = (int) ((1 - Current.getFace()[0].confidence()) * 100);
		int score = Current.getReptile();
		assertTrue(score + " from " + expected, score >= expected && score <= expected + 34);
		// A redetection that finds nothing on the shown bitmap leaves the box out, and the score is still set.
		Current.setFaccia(Bitmap.createBitmap(240, 320, Bitmap.Config.RGB_565));
		Current.setReptile(0);
		Host.draw(Host.start(new Intent(screen, Visualizza.class)));
		// Only the upper bound can be checked, but a score left from setReptile(0) would be at
		// least 66, so passing shows that drawing replaced it.
		assertTrue(Current.getReptile() <= expected + 34);

		assertTrue(Host.click(screen, R.id.ok) instanceof Result);
		// anulla starts no screen, so click returns null. Instead it shows the sorry toast and
		// finishes Visualizza.
		assertNull(Host.click(screen, R.id.anulla));
		assertEquals(screen.getString(R.string.sorry), ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void resultShowsTheScoreWithItsBandPicture() throws Exception {
		// From the other test, 0.5 gives a score between 50 and 84.
		Current.setReptile(0.5f);
		Activity result = Host.start(new Intent(RuntimeEnvironment.getApplication(), Result.class));
		String text = ((TextView) result.findViewById(R.id.result)).getText().toString();
		assertTrue(text, text.endsWith("%"));
		int score = Integer.parseInt(text.substring(0, text.length() - 1));
		int[] aliens = {R.drawable.alien1, R.drawable.alien2, R.drawable.alien3, R.drawable.alien4, R.drawable.alien5};
		// Each 20 points picks the next picture, capped at index 4 so that 100 still maps to
		// alien5. For example, 67/20=3 gives alien4.
		assertEquals(aliens[Math.min(score / 20, 4)], shadowOf(result.findViewById(R.id.cuore).getBackground()).getCreatedFromResId());
	}

	@Test
	public void scoreStaysWithinItsJitterAndAHundred() {
		// The score varies between reads, so the bounds are checked over many runs.
		for (int i = 0; i < 200; i++) {
			Current.setReptile(0);
			int full = Current.getReptile();
			assertTrue("" + full, full >= 66 && full <= 100);
			Current.setReptile(0.5f);
			int half = Current.getReptile();
			assertTrue("" + half, half >= 50 && half <= 84);
		}
	}

	@Test
	public void nearestResolutionTakesTheFirstThatFitsElseTheLast() {
		Camera camera = Camera.open();
		// Size is an inner class of Camera, so an open camera is needed to build the sizes, which
		// are listed largest first.
		List<Camera.Size> sizes = Arrays.asList(camera.new Size(800, 600), camera.new Size(640, 480), camera.new Size(176, 144));
		// 800x600 exceeds 700x500, and 640x480 is the first size that fits.
		assertEquals(640, Util.nearestResolution(sizes, 700, 500).width);
		// No size fits within 100x100, so the last entry, 176x144, is taken.
		assertEquals(176, Util.nearestResolution(sizes, 100, 100).width);
		camera.release();
	}
}
