package com.cyterix.photo.background.changer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		// Waits 2000 ms off the UI thread so the splash stays visible, then opens MainActivity and
		// finishes, so Back does not lead to the splash again.
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					sleep(2000);
					Intent intent = new Intent(SplashActivity.this,
							MainActivity.class);
					startActivity(intent);
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		splashTread.start();
	}

}
