package reptile.app;

import android.app.Activity;
import android.graphics.Bitmap;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its user would, under Robolectric: mvn -q test -Dtest=StartApp, with
 * -Dclicks=id,id,... to press those buttons in turn. Each screen is written to target/screenN.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity screen = Host.launch();
		// With no property the split gives one empty string, so only the first screen is written.
		String[] clicks = System.getProperty("clicks", "").split(",");
		for (int n = 0; ; n++) {
			String png = "target/screen" + n + ".png";
			try (FileOutputStream out = new FileOutputStream(png)) {
				Host.draw(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(screen.getLocalClassName() + ": " + png);
			// Stops after the last click, on an empty id, or once the screen is finishing.
			if (n == clicks.length || clicks[n].isEmpty() || screen.isFinishing()) return;
			int toasts = ShadowToast.shownToastCount();
			Activity next = Host.click(screen, screen.getResources().getIdentifier(clicks[n], "id", "reptile.app"));
			if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			// A click that starts nothing keeps the current screen, which is written again next
			// round.
			if (next != null) screen = next;
		}
	}
}
