/*
 * Static helpers for the camera flow: timestamp-based file names under fixed sdcard paths,
 * choosing a preview size, converting bitmaps to and from JPEG bytes, and rotating or shrinking
 * bitmaps. The path helpers all use getCurrentFileName, so names built within the same second are
 * identical.
 */
package velvizo.face.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.hardware.Camera.Size;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class Util {

	private static final int maxHIGH = 430;
	private static final int maxWIDTH = 320;

	private static String directory="/sdcard/bucastop/";
	private static String sound="/sdcard/bucastop/sound/";
	private static String extension=".mix";

	public final static String VIDEO_EXT = ".mp4";
	public final static String VIDEO_DIR = "/sdcard/bucastop/video/";

	
	
	/**
	 * Builds the sound directory path with the video extension, in the form
	 * day_month_year_hour_minute_second.mp4.
	 */
	public static String getSound(){
		return sound+getCurrentFileName()+VIDEO_EXT;
	}
	
	/**
	 * Returns true when any of the given substrings occurs in filename. The loop checks every
	 * entry even after a match, and an empty array gives false.
	 */
	public static boolean IsInString(String filename,String [] strToFind) {
		boolean find = false;
		for (int i=0;i<strToFind.length;i++)
			if (filename.contains(strToFind[i]))find = true;

		return find;
	}

	
	public static String getExtension(){
		return extension;
	}
	
	public static String getDirectory(){
		return directory;
	}
	
	public static String completePathName(){
		return directory+getCurrentFileName()+extension;
	}
	
	//ritorna la prima risoluzione non superiore ai parametri passati (altrimenti l'ultima della lista)
	public static Size nearestResolution(List<Size> lista,int w,int h){
		boolean find=false;
		int posizione=0;
		
		// Scans in list order, so the result depends on how the list is sorted. With 1280x720,
		// 640x480 and 320x240 and an 800x600 limit, it returns 640x480. An empty list makes
		// get(-1) throw.
		while (posizione < lista.size() && !find){
			Size size=lista.get(posizione);
			System.out.println("->h:"+size.height+" - w:"+size.width);
			if (size.width<=w && size.height<=h) {
				find=true;
			}
			posizione++;
		}
		return lista.get(posizione-1);
	}
	
	public static byte[] getByteFromBitmap(Bitmap bm){
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 100 is the highest JPEG setting, but the result is still lossy.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}
	
	public static Bitmap getBitmapFromByte(byte [] foto){
		InputStream is = new ByteArrayInputStream(foto);

		Options options = new BitmapFactory.Options();
	    // RGB_565 is only a preference for the decoder, and decodeStream returns null if the bytes
	    // are not a decodable image.
	    options.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeStream(is, null, options);
	}
	
	
	public static Bitmap rotateImage(Bitmap bmp,int angle){
		int w = bmp.getWidth();    
		int h = bmp.getHeight();
		Matrix mtx = new Matrix();
		mtx.postRotate(angle);
		// Filtering smooths the rotated pixels. The output grows to the rotated bounds, so a
		// 90-degree turn swaps width and height.
		return Bitmap.createBitmap(bmp, 0, 0,w, h, mtx, true);
	}
	
	
	public static Bitmap resizeImage(Bitmap bmp){

		int w = bmp.getWidth();    
		int h = bmp.getHeight();
		
		Log.w("->", "x:"+w+" y:"+h);

		// Uses a fixed factor of one fifth whatever the input size, so 2048x1536 becomes about
		// 410x307.
		float scaleX = 0.2f,scaleY = 0.2f;
		
		Log.w("->", "x:"+scaleX+" y:"+scaleY);
		
		Matrix mtx = new Matrix();
		mtx.postScale(scaleX, scaleY);
		
		return Bitmap.createBitmap(bmp, 0, 0,w, h, mtx, true);
	}
	
	public static String twoDigits(int i){
		String exit=i+"";
		if (i<10){
			exit="0"+i;
		}
		return exit;
		
	}

	
	public static String getCurrentFileName(){
        final Calendar c = new GregorianCalendar();
        // Calendar months count from zero, hence the +1. The year is not padded.
        return twoDigits(c.get(Calendar.DAY_OF_MONTH)) 
        +"_"+ twoDigits(c.get(Calendar.MONTH)+1) 
        +"_"+ c.get(Calendar.YEAR)
        +"_"+ twoDigits(c.get(Calendar.HOUR_OF_DAY))
        +"_"+ twoDigits(c.get(Calendar.MINUTE)) 
        +"_"+ twoDigits(c.get(Calendar.SECOND));
	}

	
	/**
	 * Day/month/year hour:minute:second, for reading; its slashes and colons make it no file name.
	 */
	public static String getCurrentDate(){
        final Calendar c = new GregorianCalendar();
        return twoDigits(c.get(Calendar.DAY_OF_MONTH)) 
        +"/"+ twoDigits(c.get(Calendar.MONTH)+1) 
        +"/"+ twoDigits(c.get(Calendar.YEAR))
        +" "+ twoDigits(c.get(Calendar.HOUR_OF_DAY))
        +":"+ twoDigits(c.get(Calendar.MINUTE)) 
        +":"+ twoDigits(c.get(Calendar.SECOND));
        
	}

}
