// Stand-in for the native face detector that Robolectric lacks: only its native calls are
// replaced. It finds at most one face, the bounding box of the skin-toned pixels.
package stubs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.FaceDetector;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(FaceDetector.class)
public class ShadowSkinFaceDetector {

	private int left, top, right, bottom, skin;

	@Implementation
	protected int fft_detect(Bitmap bitmap) {
		left = bitmap.getWidth();
		top = bitmap.getHeight();
		right = bottom = -1;
		skin = 0;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				int p = bitmap.getPixel(x, y);
				int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
				if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15) {
					left = Math.min(left, x);
					top = Math.min(top, y);
					right = Math.max(right, x);
					bottom = Math.max(bottom, y);
					skin++;
				}
			}
		}
		return skin == 0 ? 0 : 1;
	}

	@Implementation
	protected void fft_get_face(FaceDetector.Face face, int i) {
		float width = right - left + 1;
		// Here confidence is the skin share of the box and eye distance is half its width, whereas
		// the platform detector measures these from the face itself.
		ReflectionHelpers.setField(face, "mConfidence", skin / (width * (bottom - top + 1)));
		ReflectionHelpers.setField(face, "mMidPointX", (left + right) / 2f);
		ReflectionHelpers.setField(face, "mMidPointY", (top + bottom) / 2f);
		ReflectionHelpers.setField(face, "mEyesDist", width / 2);
	}
}
