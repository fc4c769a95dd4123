/*
 * Shows the score from Current.getReptile() as a percentage and picks a background image for the
 * cuore layout by score band. Current must already hold a confidence value, which Visualizza
 * stores while drawing its view.
 */
package reptile.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import velvizo.face.data.Current;

public class Result extends Activity {

	TextView result;
	private int res;
	private RelativeLayout cuore;
	
	
	/**
	 * Bands are twenty points wide, so a score of 45 falls in 40–59 and gives alien3. Scores below
	 * 20, and any value outside 0–100, keep the alien1 default.
	 */
	private int cuore_img(){
		int exit=R.drawable.alien1;
		
		if (res>=20 && res<40) exit=R.drawable.alien2;
		if (res>=40 && res<60) exit=R.drawable.alien3;
		if (res>=60 && res<80) exit=R.drawable.alien4;
		if (res>=80 && res<101) exit=R.drawable.alien5;
		

		return exit;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.resultc);
		
		AdView adView = (AdView)this.findViewById(R.id.ad);
        adView.loadAd(new AdRequest());
		
        res= Current.getReptile();
		result=(TextView)findViewById(R.id.result);
		cuore=(RelativeLayout)findViewById(R.id.cuore);
		result.setText(res+"%");
		cuore.setBackgroundResource(cuore_img());
	}

}
