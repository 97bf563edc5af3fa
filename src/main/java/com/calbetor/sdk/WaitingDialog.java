/*
 * Shows a loading dialog whose timeout is a runnable on the main looper: show posts it after
 * mTimeOutMs when a listener is set, and dismiss removes it, so a dialog dismissed in time never
 * calls the listener.
 */
package com.calbetor.sdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorleren.com.cs9377.R;

/**
 * A loading dialog with a running animation and a message. Once shown, it calls the dismiss
 * listener's onTimeOutDismiss if it is not dismissed within the time set with setDismissListener.
 */
public class WaitingDialog extends Dialog {
	public interface MyDialogDismissListener {
		void onTimeOutDismiss();
	}

	/**
	 * Bound to the main looper so the timeout runs on the UI thread whichever thread calls show.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextView mMessageView;
	private final AnimationDrawable mAnimation;
	private boolean mIsPay = false;
	private long mTimeOutMs;
	private MyDialogDismissListener mDismissListener;
	private final Runnable mTimeOut = new Runnable() {
		@Override
		public void run() {
			mDismissListener.onTimeOutDismiss();
		}
	};

	public WaitingDialog(Context context) {
		super(context, R.style.tgsw_loading_dialog);
		setContentView(R.layout.tgsw_waiting_dialog);
		mMessageView = (TextView) findViewById(R.id.tgsw_waiting_dialog_tv);
		ImageView imageView = (ImageView) findViewById(R.id.tgsw_waiting_dialog_iv);
		imageView.setImageResource(R.drawable.tgsw_dialog_loading_anim);
		// The drawable set from the resource must be an AnimationDrawable, or this cast throws.
		mAnimation = (AnimationDrawable) imageView.getDrawable();
	}

	public void setMessage(String msg) {
		mMessageView.setText(msg);
	}

	public void SetIsPay(boolean isPay) {
		mIsPay = isPay;
	}

	public boolean IsPay() {
		return mIsPay;
	}

	public void setDismissListener(long timeOutMs, MyDialogDismissListener listener) {
		mTimeOutMs = timeOutMs;
		mDismissListener = listener;
	}

	@Override
	public void show() {
		super.show();
		mAnimation.start();
		// Clearing a pending timeout first means a second show restarts the countdown instead of
		// firing twice.
		mHandler.removeCallbacks(mTimeOut);
		if (mDismissListener != null) {
			// A listener set after show is not scheduled until the next show.
			mHandler.postDelayed(mTimeOut, mTimeOutMs);
		}
	}

	@Override
	public void dismiss() {
		mHandler.removeCallbacks(mTimeOut);
		mAnimation.stop();
		super.dismiss();
	}

	public void destroy() {
		// Dismissing first cancels the pending timeout before the listener is cleared, so the
		// runnable never reaches a null listener.
		dismiss();
		mDismissListener = null;
	}
}
