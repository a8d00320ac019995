/*
 * Shows a saved image and lets the user delete it or leave. onCreate reads the file path from the
 * "imageSaveLocation" extra, loads it as a bitmap through MediaStore and shows it in the preview.
 * A continuously rotating image opens MyCreationActivity when tapped. Delete asks for confirmation
 * in a dialog, then removes the file, shows a toast and goes to ToolsMainActivity, which is also
 * where back leads.
 */
package com.ixvodor.backgroundblur;

import app.res.AnimIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvodor.backgroundblur.mycreation.MyCreationActivity;

import java.io.File;
import java.io.IOException;

import files.FileUtils;
import media.ImageDeleter;

public class ShareActivity extends Activity implements View.OnClickListener, Animation.AnimationListener{
	ImageView backButton, rotatingImage, previewImage;
	RelativeLayout deleteLayout, shareLayout;
	String imageSaveLocation, savePath;
	 ProgressDialog progressDialog;
	Bitmap bitmap;
	Animation rotateAnimation,fadeInAnimation;
	Context context;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hides the progress dialog on every returning activity result, whatever the request or
		// result code.
		progressDialog.hide();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityShare);
		context = this;

		rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				AnimIds.rotate);
		// Repeats forever; the end listener below restarts it as well.
		rotateAnimation.setRepeatCount(Animation.INFINITE);

		// The save folder is the external storage root followed by a path from a string resource.
		savePath = Environment.getExternalStorageDirectory().getPath()
				+ getResources().getString(StringIds.saveFolder);
		File Folder = new File(savePath);
		try {
			// Runs only when the folder already exists; an IOException is printed and the screen
			// keeps loading.
			if (Folder.exists())
				files.FileUtils.processDirectory(Folder);
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			imageSaveLocation = extra.getString("imageSaveLocation");
		}
		// Any failure, including a missing extra that leaves the path null, is swallowed and
		// leaves bitmap null, so the preview shows nothing.
		try {
			bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
					Uri.fromFile(new File(imageSaveLocation)));
		} catch (Exception e) {
			
		}
		rotatingImage = (ImageView) findViewById(ViewIds.rotatingImage);
		rotatingImage.startAnimation(rotateAnimation);

		rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				rotatingImage.startAnimation(rotateAnimation);

			}
		});

		previewImage = (ImageView) findViewById(ViewIds.sharePreview);

		deleteLayout = (RelativeLayout) findViewById(ViewIds.delete);
		backButton = (ImageView) findViewById(ViewIds.back);
		shareLayout = (RelativeLayout) findViewById(ViewIds.save);
		fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),AnimIds.fadeIn);
		// Gives this activity's empty animation callbacks to the fade-in animation.
		fadeInAnimation.setAnimationListener(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage("Loading...");
		previewImage.setImageBitmap(bitmap);

		backButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		rotatingImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish() keeps this screen out of the back stack once the user moves on.
				Intent i = new Intent(ShareActivity.this,MyCreationActivity.class);
				startActivity(i);
				finish();
			}
		});
		
		deleteLayout.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
					
				final Dialog d = new Dialog(ShareActivity.this);
			    d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			    // Needs the no-title feature requested before setContentView, as the window
			    // requires.
			    d.setContentView(LayoutIds.dialogDelete);
			    
			    TextView tvCancel=(TextView)d.findViewById(ViewIds.cancel);
			    TextView tvOk=(TextView)d.findViewById(ViewIds.ok);
			    
			    tvCancel.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						d.dismiss();
					}
				});
			    
			    tvOk.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						imageSaveLocation=imageSaveLocation.replaceAll("file://", "");
						Log.v(":::deletingpath", imageSaveLocation + "");
						// Passes the content resolver along with the file so ImageDeleter can act
						// on it.
						ImageDeleter.deleteImage(ShareActivity.this, getContentResolver(),new File(Uri.parse(imageSaveLocation).getPath()));
						// Gives feedback right after the delete call returns, before the dialog
						// closes and the app moves to ToolsMainActivity.
						Toast.makeText(ShareActivity.this, "\u56fe\u50cf\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
						d.dismiss();
						Intent intent=new Intent(ShareActivity.this,ToolsMainActivity.class);
						startActivity(intent);
						finish();
					}
				});
			    d.show();
			 
				
			}
		});
	}

	public void onClick(View view) {

		// Only the back button registers this listener, so only its id is handled here.
		if (view.getId() == ViewIds.back)
			onBackPressed();
		
	}

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen; it opens ToolsMainActivity and closes this
		// one.
		Intent intent = new Intent(this, ToolsMainActivity.class);
		startActivity(intent);
		finish();
	}
	@Override
	public void onAnimationEnd(Animation arg0) {
		
	}
	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}
	@Override
	public void onAnimationStart(Animation arg0) {
		
	}
}
