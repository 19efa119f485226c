/*
 * Shows two grids of 14 app tiles each, the second holding the same icons and names in reverse
 * order, plus three pulsing buttons. Each grid builds its tiles through its own inner adapter,
 * which reads the activity's parallel arrays. Clicking a tile stores a store-page address in the
 * shared uri field and opens it with an ACTION_VIEW intent. The exit button, the Back key and
 * onBackPressed all end the whole process, while the cancel button returns to MainActivity with
 * CLEAR_TOP.
 */
package com.cyterix.photo.background.changer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class Settings extends Activity {
	
	/**
	 * Icon i and app_names[i] describe the same tile, and case i of AppsAdapter's switch holds its
	 * address, so all three must change together; the length of 14 sets the first grid's item
	 * count.
	 */
	int app_icons[]={R.drawable.icon_1,R.drawable.icon_2,R.drawable.icon_3,R.drawable.icon_4,R.drawable.icon_5,
			                R.drawable.icon_6,R.drawable.icon_7,R.drawable.icon_8,R.drawable.icon_9,R.drawable.icon_10,
			R.drawable.icon_11,R.drawable.icon_12,R.drawable.icon_13,R.drawable.icon_14};

	/**
	 * The same 14 icons reversed, so index i here equals app_icons[13 - i]; for example, index 0
	 * is icon_14, which pairs with app_names1[0] and case 0 of AppsAdapter1.
	 */
	int app_icons1[]={R.drawable.icon_14,R.drawable.icon_13,R.drawable.icon_12,R.drawable.icon_11,R.drawable.icon_10,
			                 R.drawable.icon_9,R.drawable.icon_8,R.drawable.icon_7,R.drawable.icon_6,R.drawable.icon_5,
					                R.drawable.icon_4,R.drawable.icon_3,R.drawable.icon_2,R.drawable.icon_1};

	
	/**
	 * Display names parallel to app_icons; getCount is taken from app_icons, so a shorter array
	 * here would throw ArrayIndexOutOfBoundsException in getView.
	 */
	String app_names[]={"Phone Details","Flow Connection Free",
			                   "Super Sound Bubbles","Transparent Wallpaper","Video To Image",
			                   "Holi Live Wallpaper","Tattoos on Photo","Shake Camera",
			                   "Shree Ram Live Wallpaper","My Photo Puzzle",
			                   "Photo On Pilow","Photo On Stone","Lizard On Phone","Wedding Photo Frame"};

	
	/**
	 * Reverse of app_names, paired index for index with app_icons1.
	 */
	String app_names1[]={"Wedding Photo Frame","Lizard On Phone",
			                     "Photo On Stone","Photo On Pilow",
			                     "My Photo Puzzle","Shree Ram Live Wallpaper",
			                     "Shake Camera","Tattoos on Photo",
			                     "Holi Live Wallpaper","Video To Image","Transparent Wallpaper"
			                     ,"Super Sound Bubbles","Flow Connection Free","Phone Details"};

	/**
	 * Overwritten by every getView call in both adapters, so it refers only to the most recently
	 * built tile; click listeners rely on their captured position instead.
	 */
	ImageButton grid_image;
	TextView grid_text;
	GridView grid;

	
	TextView grid_text1;
	GridView grid1;

	
	/**
	 * Shared by both grids and written by a tile click just before it is read; a position with no
	 * matching case would reuse the address from the previous click.
	 */
	Uri uri;
	ImageView exit,rateus,cancel;
	AlertDialog levelDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		grid=(GridView) findViewById(R.id.grid1);
		grid1=(GridView) findViewById(R.id.grid2);
		grid.setAdapter(new AppsAdapter());
		grid1.setAdapter(new AppsAdapter1());
		exit=(ImageView) findViewById(R.id.exitBtn);
		rateus=(ImageView) findViewById(R.id.rateBtn);
		cancel=(ImageView)findViewById(R.id.cancelBtn);
		
		// Scales from full size to 90% about the view's centre. One Animation object is shared by
		// all three buttons, so every setter below configures the same instance: 600 ms per pass,
		// linear, reversing, repeating forever.
		Animation anim = new ScaleAnimation(1.0f, .90f, 1.0f, .90f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		exit.startAnimation(anim);
		anim.setDuration(600);
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);
		rateus.startAnimation(anim);
		anim.setDuration(600);
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);
		cancel.startAnimation(anim);
		anim.setDuration(600);
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);
		
		exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends the task to the background, finishes this activity, then kills the process
				// and exits the VM, so no other activity of the app stays alive.
				moveTaskToBack(true);
				finish();
				int pid = android.os.Process.myPid();
				android.os.Process.killProcess(pid);
				System.exit(0);
			}
		});
		rateus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The target address comes from the string resource ratelink_main; startActivity
				// throws ActivityNotFoundException if no app on the device can view it.
				Intent gotomarket = new Intent(Intent.ACTION_VIEW, Uri
						.parse(getResources().getString(R.string.ratelink_main)));
				startActivity(gotomarket);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If MainActivity is already in the task, CLEAR_TOP closes every activity above
				// it, this one included, instead of stacking a new copy on top.
				Intent intent=new Intent(getApplicationContext(), MainActivity.class);
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            startActivity(intent);
			}
		});
		
		
		
	}
	
	/**
	 * Feeds the first grid from app_icons and app_names in index order, and its item id is simply
	 * the position.
	 */
	class AppsAdapter extends BaseAdapter{

		LayoutInflater inflater;
		@Override
		public final int getCount() {
			return app_icons.length;
		}
		@Override
		public final Object getItem(int position) {
			return app_icons.length;
		}
		@Override
		public final long getItemId(int position) {
			return position;
		}
		@SuppressLint("ViewHolder")
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new tile is inflated on every call and convertView is ignored, which is why the
			// ViewHolder lint warning is suppressed; each tile gets a fresh listener that captures
			// its own final position.
			inflater=getLayoutInflater();
			View grid=inflater.inflate(R.layout.grid_item, null);
			grid_image=(ImageButton)grid.findViewById(R.id.grid_image);
			grid_image.setImageResource(app_icons[position]);
			grid_text=(TextView)grid.findViewById(R.id.grid_text);
			grid_text.setText(app_names[position]);
			
			
			grid_image.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
                     // Maps a tile position to its store address in the same order as app_icons;
                     // for example, position 0 matches the first entry of app_names.
                     switch (position) {
					case 0:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.phone.details&hl=en");
						break;
					case 1:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.flowfree&hl=en");
						break; 
					case 2:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.supersoundbubbles&hl=en");
						break;
					case 3:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.transparent.wall&hl=en");
						break; 
					case 4:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.grabber.video&hl=en");
						break;
					case 5:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.holi.livewall&hl=en");
						break; 
					case 6:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.tattoos.photo&hl=en");
						break;
					case 7:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.shake.camera&hl=en");
						break; 
					case 8:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.shreeram.livewall&hl=en");
						break;
					case 9:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.myphoto.puzzle&hl=en");
						break; 
					case 10:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.photo.onpillow&hl=en");
						break;
					case 11:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.photo.stone&hl=en");
						break; 
					case 12:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.lizard.onscreen&hl=en");
						break;
					case 13:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.wedding.photoframe&hl=en");
						break;

					default:
						break;
					}

					// Opens uri in whatever app handles it; the value was set by the switch just
					// above, since this grid only produces positions 0 to 13.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(uri);
					startActivity(intent);

				}
			});

			
			return grid;
		}
		
	}
	
	
	
	/**
	 * Mirror of AppsAdapter over the reversed arrays, so position p here opens the same address as
	 * position 13 - p in the first grid.
	 */
	class AppsAdapter1 extends BaseAdapter {

		LayoutInflater inflater;

		@Override
		public int getCount() {
			return app_icons1.length;
		}

		@Override
		public Object getItem(int position) {
			return app_icons1.length;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			inflater = getLayoutInflater();
			View grid = inflater.inflate(R.layout.grid_item, null);

			grid_image = (ImageButton) grid.findViewById(R.id.grid_image);
			grid_image.setImageResource(app_icons1[position]);

			grid_text = (TextView) grid.findViewById(R.id.grid_text);
			grid_text.setText(app_names1[position]);

			grid_image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Cases run in the reverse order of AppsAdapter's switch to match app_names1;
					// for example, position 0 here opens the address of the first grid's position
					// 13.
					switch (position) {
					case 0:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.wedding.photoframe&hl=en");
						break;
					case 1:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.lizard.onscreen&hl=en");
						break;
					case 2:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.photo.stone&hl=en");
						break;
					case 3:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.photo.onpillow&hl=en");
						break;
					case 4:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.myphoto.puzzle&hl=en");
						break;
					case 5:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.shreeram.livewall&hl=en");
						break;
					case 6:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.shake.camera&hl=en");
						break;
					case 7:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.tattoos.photo&hl=en");
						break;
					case 8:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.holi.livewall&hl=en");
						break;
					case 9:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.grabber.video&hl=en");
						break;
					case 10:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.transparent.wall&hl=en");
						break;
					case 11:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.supersoundbubbles&hl=en");
						break;
					case 12:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.flowfree&hl=en");
						break;
					case 13:
						uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sampleapps.phone.details&hl=en");
						break;
					default:
						break;
					}
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(uri);
					startActivity(intent);

				}
			});

			return grid;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the process; every other key goes to super, whose result says whether it was handled.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			keyCode = KeyEvent.KEYCODE_1;
			// The same shutdown sequence as the exit button and onBackPressed, so all three must
			// be kept alike if the exit behaviour changes.
			moveTaskToBack(true);
			finish();
			int pid = android.os.Process.myPid();
			android.os.Process.killProcess(pid);
			System.exit(0);

			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Also ends the whole process, covering Back presses that arrive here rather than through
	 * onKeyDown.
	 */
	@Override
	public void onBackPressed() {
		moveTaskToBack(true);
		finish();
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
		System.exit(0);
	}
}
