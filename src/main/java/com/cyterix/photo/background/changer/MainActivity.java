package com.cyterix.photo.background.changer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
	}

	@Override
	public void onBackPressed() {
		// Back opens the exit screen, which stands above this one in the task.
		startActivity(new Intent(this, Settings.class));
	}

}
