/*
 * Shows a full-screen camera preview and, on the scatta button, takes a picture and hands it to
 * the face detector. The camera exists only between surfaceCreated, which opens it, and
 * surfaceDestroyed, which releases it, and surfaceChanged sizes and starts the preview in between.
 * onPictureTaken turns the JPEG into a bitmap and searches it for a single face. When a face is
 * found, the bitmap and the face array go into the static Current and Visualizza starts. When none
 * is found, a toast shows and the preview restarts so the user can shoot again.
 */
package reptile.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.FaceDetector;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;

import velvizo.face.data.Current;
import velvizo.face.util.Util;

/**
 * Shows the camera preview. Scatta takes a picture and looks for a face in it: a face found is
 * stored in Current and shown by Visualizza; no face gives the noface message.
 */
public class Takephoto extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback {

	/**
	 * Set in surfaceCreated and cleared in surfaceDestroyed, so the click handler and the picture
	 * callback rely on the preview surface still existing.
	 */
	private Camera camera;
	private Button scatta;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.takephoto);

		((SurfaceView)findViewById(R.id.preview)).getHolder().addCallback(this);
		scatta=(Button)findViewById(R.id.scatta);

		scatta.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Only the third, JPEG, callback is passed, so onPictureTaken receives the
				// compressed picture and no raw data.
				camera.takePicture(null, null, Takephoto.this);
			}
		});
	}

	public void surfaceCreated(SurfaceHolder holder) {
		camera=Camera.open();
		try {
			// If the display cannot be attached, the failure is only logged and the camera stays
			// open.
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			Log.w("Takephoto", e);
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		Camera.Parameters parameters=camera.getParameters();
		// The preview size must be one the camera supports, so the view's size is matched to an
		// entry of the supported list rather than used directly.
		Size size=Util.nearestResolution(parameters.getSupportedPreviewSizes(), w, h);
		parameters.setPreviewSize(size.width, size.height);
		camera.setParameters(parameters);
		// The preview starts again here each time the surface changes, after the new size is
		// applied.
		camera.startPreview();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Releasing lets the camera be opened again on the next surfaceCreated, and null marks
		// that it is gone.
		camera.stopPreview();
		camera.release();
		camera=null;
	}

	// The picture is turned upright and shrunk, in RGB_565 as android.media.FaceDetector needs.
	public void onPictureTaken(byte[] data, Camera c) {
		Bitmap foto=Util.resizeImage(Util.rotateImage(Util.getBitmapFromByte(data), 90));
		FaceDetector.Face[] faces=new FaceDetector.Face[1];
		// The detector is built for this bitmap's own size with room for one face, so the result
		// is 0 or 1 and fills only faces[0].
		if (new FaceDetector(foto.getWidth(), foto.getHeight(), 1).findFaces(foto, faces)==0) {
			Toast.makeText(this, getString(R.string.noface), Toast.LENGTH_SHORT).show();
			// Taking a picture stops the preview, so it has to be restarted before scatta can
			// shoot again.
			camera.startPreview();
			return;
		}
		// Both values must be stored before Visualizza starts, because that screen reads them from
		// Current.
		Current.setFaccia(foto);
		Current.setFace(faces);
		startActivity(new Intent(this, Visualizza.class));
	}
}
