/*
 * Static holder that passes the photo, the detector's faces and a confidence value between
 * activities. Nothing here clears it, so each value stays until it is overwritten.
 */
package velvizo.face.data;

import android.graphics.Bitmap;
import android.media.FaceDetector.Face;

import java.util.Random;

public class Current {

	private static Bitmap faccia;
	
	//tupla utilizzata dal face detector
	private static Face [] face;
	
	//parametro calcolato per determinare il grado di reptilezza
	private static float reptile;
	
	/**
	 * Turns the confidence into a percentage and adds a random 0–34. Confidence 0.25 gives 75, so
	 * a jitter of 20 gives 95; a jitter of 30 would pass 100, so it is subtracted instead, giving
	 * 45.
	 */
	public static int getReptile(){
		Random r=new Random();
		int jitter=r.nextInt(35);
		int score = (int) ((1 - reptile) * 100);
		if (score+jitter>100) score-=jitter;
		else
		score+=jitter;
		
		return score;
	}
	
	public static void setReptile(float reptile) {
		Current.reptile = reptile;
	}
	
	
	public static Face[] getFace() {
		return face;
	}

	public static void setFace(Face[] face) {
		Current.face = face;
	}


	public static Bitmap getFaccia() {
		return faccia;
	}

	public static void setFaccia(Bitmap faccia) {
		Current.faccia = faccia;
	}
	
}
