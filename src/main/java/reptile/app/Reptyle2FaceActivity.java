/*
 * Start screen. It goes full screen without a title bar, shows the main layout with a banner ad,
 * and wires two buttons: one opens the Takephoto activity and the other opens Quest. Both launches
 * push a new activity on top, so this screen stays on the back stack and the back key returns to
 * it.
 */
package reptile.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Reptyle2FaceActivity extends Activity {
	
	Button alien_b;
	Button quest;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title-bar request has to come before setContentView, because window features are
        // fixed once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.main);
        
        AdView adView = (AdView)this.findViewById(R.id.ad);
        adView.loadAd(new AdRequest());
        
        
        alien_b=(Button)findViewById(R.id.alienb);
        quest=(Button)findViewById(R.id.quest);

        alien_b.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				launchFoto();
			}
        });
        
        quest.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				launchQuest();
			}
        });
    }
    
    protected void launchFoto(){
    	Intent i = new Intent(this, Takephoto.class); 
    	startActivity(i); 
    }
    
    protected void launchQuest(){
    	Intent i = new Intent(this, Quest.class); 
    	startActivity(i); 
    }
}
