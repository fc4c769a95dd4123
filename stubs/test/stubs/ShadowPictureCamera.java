// Stand-in for the device's camera: Robolectric's camera, whose picture is the file named by the
// system property camera.picture instead of Robolectric's empty array.
package stubs;

import android.hardware.Camera;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowPictureCamera extends ShadowCamera {

	@RealObject private Camera camera;

	@Override
	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
		super.takePicture(shutter, raw, null);
		byte[] picture;
		try {
			picture = Files.readAllBytes(Paths.get(System.getProperty("camera.picture")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		stopPreview(); // as a device does once it takes a picture
		// Calls back at once, where a device calls back later, asynchronously.
		if (jpeg != null) jpeg.onPictureTaken(picture, camera);
	}
}
