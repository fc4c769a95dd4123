/*
 * Shows the captured face photo with a green square around the detected face and lets the user
 * confirm or cancel. When this activity starts, Current must already hold the photo and a face
 * array whose first entry is non-null, because the myView constructor reads both. Each draw runs a
 * fresh detection on the scaled photo and stores the first stored face's confidence in Current,
 * which Result later turns into a score. OK opens Result, and cancel shows a toast and closes this
 * screen.
 */
package reptile.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import velvizo.face.data.Current;

public class Visualizza extends Activity {
	
	private RelativeLayout visual;  //contenitore della grafica
	
	private Button annulla;
	private Button ok;
	
	private myView faceView;
	
	private void goResult(){
		Intent i = new Intent(this, Result.class); 
    	startActivity(i);
	}
	
	/**
	 * finish() drops this activity, so the back stack returns to the screen that started it.
	 */
	private void goBack(){
		Toast.makeText(Visualizza.this, getString(R.string.sorry), Toast.LENGTH_SHORT).show();
		finish();
	}
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.visualizza);
        AdView adView = (AdView)this.findViewById(R.id.ad);
        adView.loadAd(new AdRequest());
        
        visual=(RelativeLayout)findViewById(R.id.visual);
        annulla=(Button)findViewById(R.id.anulla);
        ok=(Button)findViewById(R.id.ok);

        
        faceView=new myView(this);
        
        ok.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				goResult();
			}
        });
        
        annulla.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				goBack();
			}
        });
        
        visual.addView(faceView);
	}
	
	/**
	 * Image view that owns a scaled copy of the shared photo and paints it with a face box. The
	 * static instance field holds the most recently built view.
	 */
	public static class myView extends ImageView {
        Bitmap myBitmap;
        Matrix mat = new Matrix();
        float myEyesDistance;
        private FaceDetector.Face [] myFace2;
        private FaceDetector myFaceDetect2;
        int numberOfFaceDetected;
        static myView instance;

        public myView(Context context) {
            super(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The 80-pixel left margin shifts the drawing area to the right inside the visual
            // container.
            params.leftMargin=80;
            setLayoutParams(params);
            
            instance=this;
        	myBitmap = Current.getFaccia();
 
            if (myBitmap==null)
        		Log.w("Visualizza","myBitmap è nullo");
        	
        	FaceDetector.Face face=Current.getFace()[0]; 
        	PointF myMidPoint = new PointF();
        	
        	setScaleType(ImageView.ScaleType.FIT_XY);
        	face.getMidPoint(myMidPoint);
        	
        	
        	mat.reset();
            // Maps the photo minus its leftmost 50 pixels onto 400x400 while keeping the aspect
            // ratio, and createBitmap keeps only the scale. For a 640x480 photo the source is
            // 590x480, the factor is 400/590 ≈ 0.678, and the new bitmap is about 434x325.
            RectF drawableRect2 = new RectF(50,0,myBitmap.getWidth(),myBitmap.getHeight());
            RectF viewRect = new RectF(0, 0, 400, 400);
            Log.w("Visualizza","X : "+-myMidPoint.x);
            Log.w("Visualizza","Y : "+myMidPoint.y);
            mat.setRectToRect(drawableRect2, viewRect, Matrix.ScaleToFit.CENTER);
            myBitmap = Bitmap.createBitmap(myBitmap, 0, 0,myBitmap.getWidth(), myBitmap.getHeight(), mat, false);
            instance.invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
        	// The bitmap is drawn unscaled at the view origin. The FIT_XY scale type has no effect
        	// here, because the bitmap is painted directly rather than set as the drawable.
        	canvas.drawBitmap(myBitmap, 0, 0, null);

            int imageWidth = myBitmap.getWidth();
            int imageHeight = myBitmap.getHeight();
            int numberOfFace = 1;
            // Detection runs again on every draw, on the scaled bitmap, and looks for at most one
            // face.
            myFace2 = new FaceDetector.Face[numberOfFace]; 
            myFaceDetect2 = new FaceDetector (imageWidth,imageHeight,
                                               numberOfFace);
            int numberFound=myFaceDetect2.findFaces(myBitmap, myFace2);
            Log.w("Visualizza","Numero di facce : "+numberFound);

            Paint myPaint = new Paint();
            myPaint.setColor(Color.GREEN);
            myPaint.setStyle(Paint.Style.STROKE);
            myPaint.setStrokeWidth(3);
            
            Log.w("Visualizza","Numero di facce : ");
        	// The entry stays null if findFaces found nothing; then no box is drawn.
        	FaceDetector.Face face=myFace2[0]; 
        	PointF myMidPoint = new PointF();
        	
        	setScaleType(ImageView.ScaleType.FIT_XY);
        	if (face!=null) {
        		face.getMidPoint(myMidPoint);
        		myEyesDistance = face.eyesDistance();
        	}
        	// The stored confidence comes from the face in Current, not from the one just
        	// detected, so this redetection does not change the score.
        	Current.setReptile(Current.getFace()[0].confidence());
        	
        	Log.w("Visualizza","Distanza : "+myEyesDistance);
        	// The square is centred on the midpoint between the eyes, with a half-side equal to
        	// the eye distance. Eyes 40 pixels apart centred at (200,150) give a box from
        	// (160,110) to (240,190).
        	if (face!=null)
        	canvas.drawRect(
                    (int)(myMidPoint.x - myEyesDistance),
                    (int)(myMidPoint.y - myEyesDistance),
                    (int)(myMidPoint.x + myEyesDistance),
                    (int)(myMidPoint.y + myEyesDistance),
                    myPaint);
        }
    }

}
