/*
 * Static Android helpers for app and device details, network type, Fresco image sizing, MD5 hex
 * strings, request parameter maps, a launch report, APK download and a recharge URL.
 * generateParams is the shared base for requests: it reads a stored device ID, UcmManager flags
 * and the logged-in user from ComicApplication. reportLaunchApp builds on it and posts to the
 * publish server. It then decrypts the reply with ComicCaculateTree, stores the returned factor
 * through SPUtil and shows a tip on the UI thread.
 */
package com.tw.brisarex.utils;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Animatable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tw.brisarex.R;
import com.tw.brisarex.been.UserBeen;
import com.tw.brisarex.constants.Constant;
import com.tw.brisarex.ucm.UcmManager;
import com.tw.brisarex.ui.ComicApplication;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;

import me.relex.photodraweeview.PhotoDraweeView;

import okhttp3.Call;

public class NormalTool {

	/**
	 * Returns 0 when the package lookup fails. The stack trace prints only when ComicLog.flag is
	 * false.
	 */
	public static int getVersionCode(Context ctx)
	{
		int versioncode = 0;
		try {
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			versioncode = pi.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			if(!ComicLog.flag)
			e.printStackTrace();
		}
		return versioncode;
	}

	public static String getVersionName(Context ctx)
	{
		String versioncode = "";
		try {
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			versioncode = pi.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			if(!ComicLog.flag)
			e.printStackTrace();
		}
		return versioncode;
	}

	public static String getPackageName(Context ctx)
	{
		return ctx.getPackageName();
	}
	/**
	 * Never returns null. The result is an empty string when READ_PHONE_STATE is not granted, when
	 * the lookup throws, or when getDeviceId yields null.
	 */
	public static String getIMEI(Context ctx) {
		String ret = "";
		try {

			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				return "";
			}
			ret = tm.getDeviceId();
		} catch (Exception e) {

		}
		if (ret==null)ret="";
		return ret;
	}
	public static String getDeviceId(Context context) {
		SharedPreferences sharedPreferences = null;
        SharedPreferences.Editor editor = null;
        // The ID is built once and cached under deviceID in the "category" preferences. Later
        // calls return the cached value unchanged, so its timestamp part stays fixed after the
        // first call.
        String deviceId = context.getSharedPreferences("category", context.MODE_PRIVATE).getString("deviceID", "");
        if (!deviceId.equals("")) {
            return deviceId;
        } else {
            String imei = getIMEI(context);
            String mac = getLocalMacAddress(context);
            String model = Build.ID;
            String timenow = System.currentTimeMillis() + "";
            // The parts are joined with no separators. With an empty IMEI and an empty MAC, the ID
            // is just the build ID followed by the current milliseconds.
            deviceId = imei + mac + model + timenow;

            sharedPreferences = context.getSharedPreferences("category", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            editor.putString("deviceID", deviceId);
            // apply writes asynchronously, so the ID is returned before it is persisted.
            editor.apply();
            if (deviceId==null)deviceId="";
            return  deviceId;
        }

	}
	/**
	 * Returns an empty string if the Wi-Fi service, the connection info or the MAC lookup is
	 * missing or throws.
	 */
	public static String getLocalMacAddress(Context ctx) {
		String ret = null;
		try {
			WifiManager wifi = (WifiManager) ctx
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			if(info!=null)
				ret = info.getMacAddress();
		} catch (Exception e) {

		}
		if (ret==null)ret="";
		return ret;
	}
	/**
	 *
	 * @return 设备类型，安卓系统版本
	 */
	public static String getHandSetInfo(){
		// Model, SDK level and release string run together with nothing between them.
		String handSetInfo = "" + android.os.Build.MODEL + ""
				+ android.os.Build.VERSION.SDK + ""
				+ android.os.Build.VERSION.RELEASE;
		return handSetInfo;
	}
	/**
	 * Returns 1 for Wi-Fi and 2 for mobile. It returns 0 when disconnected, for any other network
	 * type, or on any exception.
	 */
	public static int getNetWorkType(Context AC) {
		int mNetWorkType = 0;
		try {
			ConnectivityManager manager = (ConnectivityManager) AC
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = manager.getActiveNetworkInfo();

			if (networkInfo != null && networkInfo.isConnected()) {
				String type = networkInfo.getTypeName();

				if (type.equalsIgnoreCase("WIFI")) {
					mNetWorkType = 1;

				} else if (type.equalsIgnoreCase("MOBILE")) {

					mNetWorkType = 2;
				}
			} else {
				mNetWorkType = 0;
			}
		} catch (Exception e) {

		}
		return mNetWorkType;
	}
	public static boolean isWifi(Context AC) {
		boolean ret = false;
		int type = getNetWorkType(AC);
		if (type == 1) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Loads imagePath into the view. When the final image arrives, the view is resized to
	 * imageWidth pixels wide, keeping the image's aspect ratio.
	 */
	public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String imagePath, final int imageWidth) {
		final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
		ControllerListener listener =
				new BaseControllerListener<ImageInfo>() {
					@Override
					public void onFinalImageSet(
							String id,
							ImageInfo imageInfo,
							Animatable anim) {
						ComicLog.e("onFinalImageSet access");
						if (imageInfo == null) {
							return;
						}
						// w holds the height and h the width, whatever the names say. For example,
						// a 400 wide by 800 high image with imageWidth 200 gives a view height of
						// 200*800/400 = 400.
						int w = imageInfo.getHeight();
						int h = imageInfo.getWidth();
						ComicLog.e("imageInfo x:"+h);
						ComicLog.e("imageInfo y:"+w);
						layoutParams.width = imageWidth;
						layoutParams.height = (int) (imageWidth * w / (float)h);
						ComicLog.e("layout x:"+layoutParams.width);
						ComicLog.e("layout y:"+layoutParams.height);
						simpleDraweeView.setLayoutParams(layoutParams);
					}

					@Override
					public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
						ComicLog.e("Intermediate image received");
					}

					@Override
					public void onFailure(String id, Throwable throwable) {
						throwable.printStackTrace();
					}
				};
		DraweeController controller = Fresco.newDraweeControllerBuilder()
				.setControllerListener(listener)
				.setUri(Uri.parse(imagePath))
				.build();
		simpleDraweeView.setController(controller);
	}

	/**
	 * Reuses the view's current controller as the old controller. Once the final image is set, it
	 * hands the decoded width and height to update. Any exception while setting up is printed and
	 * swallowed.
	 */
	public static void setPhotoControllerListener(final PhotoDraweeView mPhotoDraweeView, String imagePath, final int imageWidth) {
		try {
			mPhotoDraweeView.getLayoutParams();
			final PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
			controller.setUri(Uri.parse(imagePath));
			controller.setOldController(mPhotoDraweeView.getController());
			controller.setControllerListener(new BaseControllerListener<ImageInfo>(){
				@Override
				public void onFinalImageSet(String id, final ImageInfo imageInfo,
                                            Animatable animatable) {
					super.onFinalImageSet(id, imageInfo, animatable);
					if (imageInfo == null || mPhotoDraweeView == null) {
						return;
					}
					int width = imageInfo.getWidth();
					int height = imageInfo.getHeight();
					mPhotoDraweeView.update(width, height);
				}
			});
			mPhotoDraweeView.setController(controller.build());
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static int getScreenWidth(Context ctx)
	{
		WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * Each digest byte is masked to 0..255 and written as two lowercase hex digits, with a leading
	 * zero where needed. For example, 0x0A becomes "0a", so a full digest gives 32 characters. If
	 * MD5 is unavailable, an empty string is returned.
	 */
	public static String encryptionMD5(byte[] byteStr) {
		MessageDigest messageDigest = null;
		StringBuffer md5StrBuff = new StringBuffer();
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(byteStr);
			byte[] byteArray = messageDigest.digest();
			for (int i = 0; i < byteArray.length; i++) {
				if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
					md5StrBuff.append("0").append(
							Integer.toHexString(0xFF & byteArray[i]));
				} else {
					md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5StrBuff.toString();
	}
	/**
	 * Hashes only the first signing certificate. Returns an empty string if the lookup or hashing
	 * throws.
	 */
	public static String getSignMd5Str(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(),
							PackageManager.GET_SIGNATURES);
			Signature sign = packageInfo.signatures[0];
			return encryptionMD5(sign.toByteArray());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ("");
	}

	/**
	 * Builds the base request map. Later puts replace earlier ones with the same key, so when both
	 * isTest and isRou are set, params[mode] ends up empty. The first call to getDeviceId may
	 * create and store a new device ID.
	 */
	public static HashMap<String, String> generateParams(String api)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api", api);
		params.put("game", "cartoon");
		params.put("userId", "");
		params.put("userToken", "");
		params.put("", "android");
		params.put("deviceId", getDeviceId(ComicApplication.getContext()));
		params.put("secretId", "");
		params.put("secretSignature", "");
		params.put("apiVersion", "");
		params.put("params[supports_pay]", "1");
		params.put("app_version", UcmManager.APP_VERSION_CODE + "");
		params.put("app_version_name", UcmManager.APP_VERSION_NAME + "");
		params.put("app_s", UcmManager.MD5SIGN );
		params.put("channel", UcmManager.CHANNEL);
		params.put("packagename", getPackageName(ComicApplication.getContext()));
		if(UcmManager.isFanTi){
			params.put("lchannel","2");
		}
		if(UcmManager.isTest){
			params.put("params[mode]","test");
		}
		if(UcmManager.isRou){
			params.put("params[mode]","");
		}

		// The user name and token are sent only while a user bean exists.
		if (ComicApplication.getmUserBeen()!=null) {
			params.put("params[username]", ComicApplication.getmUserBeen().getUsername());
			params.put("params[token]", ComicApplication.getmUserBeen().getToken());
		}
		return  params;
	}


	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px( int dpValue) {
		// Adding 0.5 before truncation rounds to the nearest pixel. For example, 10dp at density
		// 2.75 gives 27.5+0.5, which truncates to 28px.
		final float scale = ComicApplication.getContext().getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(int pxValue) {
		final float scale = ComicApplication.getContext().getResources().getDisplayMetrics().density;
		// The same rounding in reverse: 28px at density 2.75 gives 10.18+0.5, which truncates to
		// 10dp.
		return (int) (pxValue / scale + 0.5f);
	}
	/**
	 * Queues a download into the public download directory under one fixed file name. Exceptions
	 * are printed rather than thrown, despite the throws clause.
	 */
	public static void downloadApk(String newapkUrl) throws PackageManager.NameNotFoundException {
		try {
			Uri uri = Uri.parse(newapkUrl);
			DownloadManager dm = (DownloadManager)ComicApplication.getContext().getSystemService(ComicApplication.getContext().DOWNLOAD_SERVICE);
			DownloadManager.Request request = new DownloadManager.Request(
					uri);
			request.setAllowedNetworkTypes(3);
			request.setAllowedOverRoaming(true);
			MimeTypeMap mimeMap = MimeTypeMap.getSingleton();
			String type = mimeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(newapkUrl));
			request.setMimeType(type);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setTitle("download...");
			request.setVisibleInDownloadsUi(true);
			String apkName = "noname_temp.apk";
			// When the directory is unavailable nothing is queued. Otherwise any earlier file with
			// the same name is deleted first.
			File downloadFileDir = Environment.getExternalStoragePublicDirectory("/download");
			if(downloadFileDir != null){
				downloadFileDir = new File(downloadFileDir.getAbsolutePath() + "/" + apkName);
				if(downloadFileDir.exists()){
					downloadFileDir.delete();
				}
				request.setDestinationInExternalPublicDir("/download", apkName);
				dm.enqueue(request);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a launch report carrying the factor stored from a previous reply. It may then store a
	 * new factor and show a tip.
	 */
	public static void reportLaunchApp(Activity activity)
	{
		ComicLog.e( "BBBBB","reportLaunchApp called");
		HashMap<String, String> params = NormalTool.generateParams("common.lauchapp");
		// The stored factor is keyed by username, or by the literal "factor" when no user is
		// logged in. The response handler uses the same rule, so reads and writes match.
		String fac_user = "factor";

		if(ComicApplication.getmUserBeen() != null && !TextUtils.isEmpty(ComicApplication.getmUserBeen().getUsername())) {
			fac_user = ComicApplication.getmUserBeen().getUsername();
		}

		String factor = SPUtil.getString(fac_user, "");
		ComicLog.e( "BBBBB","SPUtil.get fac_user:" + fac_user + ",factor:"+factor);
		params.put("params[factor]", factor);
		ComicLog.e("lauchapp params:"+params.keySet().toString());
		OkHttpUtil.getInstance().postAsync(Constant.PUBLISH_SERVER, new OkHttpResultCallback() {
			@Override
			public void onError(Call call, Exception e) {

			}

			@Override
			public void onResponse(byte [] response) {

				try {
					// The body is treated as UTF-8 Base64 text and decrypted. A failed decryption,
					// unparsable JSON or a missing code leads to an exception that the outer catch
					// swallows.
					String decryptStr = new String(response,"utf-8");
					decryptStr = ComicCaculateTree.decrypt(decryptStr);
					ComicLog.e("BBBBB", "commom.lauchapp  response:" + decryptStr);
					JSONObject result = JSON.parseObject(decryptStr);
					int code = result.getInteger("code");
					// Any code other than 200 ends handling silently, leaving the stored factor
					// unchanged.
					if (code != 200) {
						return;
					}
					final JSONObject data = result.getJSONObject("data");
					if (data != null)
					{
						final String tips = data.getString("tips");
						final String tips_type = data.getString("tips_type");
						final String factor = data.getString("factor");
						// The factor is stored and a tip shown only when tips, tips_type and
						// factor are all non-empty.
						if (!TextUtils.isEmpty(tips) && !TextUtils.isEmpty(tips_type) &&  !TextUtils.isEmpty(factor)) {
							String fac_user = "factor";
							if(ComicApplication.getmUserBeen() != null && !TextUtils.isEmpty(ComicApplication.getmUserBeen().getUsername())) {
								fac_user = ComicApplication.getmUserBeen().getUsername();
							}
							SPUtil.put(fac_user, factor);
							ComicLog.e( "BBBBB","SPUtil.put fac_user:" + fac_user + ",factor:"+factor);
							// With no activity the new factor is still stored, but no tip is
							// shown.
							if(activity == null)
								return;
							// Toasts and dialogs must be created on the UI thread, so the tip is
							// posted there.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									try {
										// Only "toast" and "window" show anything. Any other
										// tips_type is ignored.
										if (tips_type.equals("toast")) {
											Toast.makeText(activity, tips, Toast.LENGTH_LONG).show();
										} else if (tips_type.equals("window")) {
											new AlertDialog.Builder(activity)
													.setTitle(R.string.tishi_name)
													.setMessage(tips)
													.setPositiveButton(R.string.queding_name, new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialogInterface, int i) {

														}
													})
													.create()
													.show();
										}
									}catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							});
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, params);
	}

	/**
	 * Returns an empty string when no user is logged in. Otherwise it appends user and app details
	 * as query parameters.
	 */
	public static String GenerateChongzhiUrl( String url )
	{
		String  finalurl = url;
		UserBeen userBeen = ComicApplication.getmUserBeen();
		if(userBeen == null)
			return "";
		// A url that already contains ? gets &username=…, while one without gets ?username=…. This
		// keeps the result a valid query string.
		if (url.contains("?"))
		{
			finalurl += "&";
		}else
		{
			finalurl += "?";
		}
		finalurl += "username="+userBeen.getUsername();
		finalurl += "&token="+userBeen.getToken();
		finalurl += "&channel="+UcmManager.CHANNEL ;
		finalurl += "&packagename="+ getPackageName(ComicApplication.getContext());
		finalurl += "&versioncode="+getVersionCode(ComicApplication.getContext());
		return finalurl;
	}
}
