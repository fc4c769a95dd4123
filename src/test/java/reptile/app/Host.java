/*
 * Runs the app's activities under Robolectric the way a device would. start builds an activity
 * through its lifecycle and, when the activity has a preview surface, sends it the surface
 * callbacks so the camera opens and starts previewing. click presses a view, runs the work queued
 * on the main looper, and then starts whatever activity the press requested. launch begins from
 * the package's launcher intent, and draw renders a window's view tree into a bitmap.
 */
package reptile.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

/** What a device does for the app and Robolectric does not: start, give a surface, click, draw. */
class Host {

	static Activity launch() throws Exception {
		return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("reptile.app"));
	}

	static Activity start(Intent intent) throws Exception {
		// The activity class comes from the intent's component, so the intent must name its
		// target, as launcher and explicit intents do.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		View preview = activity.findViewById(R.id.preview);
		if (preview != null) {
			FakeSurfaceHolder holder = shadowOf((SurfaceView) preview).getFakeSurfaceHolder();
			// surfaceCreated reaches every registered callback before surfaceChanged is sent.
			// Takephoto needs this order, because surfaceChanged reads parameters from the camera
			// that surfaceCreated opened.
			for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
			holder.emitSurfaceChanged(PixelFormat.RGB_565, preview.getWidth(), preview.getHeight());
		}
		return activity;
	}

	/** Clicks the view and starts the screen that the click started; null when it started none. */
	static Activity click(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		// Idling the main looper runs any posted work, such as toasts or finish, before the
		// started intent is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric takes the intent off its list, so later clicks on the same activity see only
		// their own starts.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : start(next);
	}

	static Bitmap draw(Activity activity) {
		View window = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the view must already be laid out,
		// which setup in start does.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		return picture;
	}
}
