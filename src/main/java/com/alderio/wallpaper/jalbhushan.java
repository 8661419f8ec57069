/*
 * Full-screen activity that shows a centred white "Please wait, ad is loading..." text, waits for
 * a delay taken from the launching intent's "concluding" extra, then finishes with RESULT_OK and
 * an empty "result" extra. The countdown starts in onCreate and is cancelled in onDestroy.
 */
package com.alderio.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class jalbhushan extends Activity {

	long waitMillis;
	CountDownTimer timer;
	Bundle extras;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extras = getIntent().getExtras();
		if (extras == null) {
			// With no extras the countdown has zero length, so onFinish runs almost at once and
			// the screen closes straight away.
			waitMillis = 0;
		} else {
			// getLong returns 0 when the key is absent, which also gives an immediate finish.
			waitMillis = extras.getLong("concluding");
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RelativeLayout rl = new RelativeLayout(this);
		TextView tv = new TextView(this);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
		tv.setText("Please wait, ad is loading...");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv.setTextColor(Color.WHITE);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rl.addView(tv, params);
		setContentView(rl);
		// Duration and tick interval are the same value and onTick does nothing, so onFinish is
		// the only callback with an effect.
		timer = new CountDownTimer(waitMillis, waitMillis) {
			@Override
			public void onTick(long millis) {
			}
			public void onFinish() {
				Intent data = new Intent();
				// The caller receives an empty string, not a missing extra, so it can read
				// "result" without a null check.
				data.putExtra("result", "");
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		}//end countdowntimer
				.start();
	}//end onCreate

	@Override
	protected void onDestroy() {
		// Cancelling here keeps a pending onFinish from calling setResult and finish on an
		// activity that is already destroyed.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
