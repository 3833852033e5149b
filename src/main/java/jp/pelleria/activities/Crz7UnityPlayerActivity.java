/*
 * Abstract AppCompatActivity base that declares the web view, Unity, sound, cookie and cache hooks
 * other code calls on the current activity. Here the lifecycle overrides only delegate to the
 * superclass. The remaining hooks have empty bodies or fixed defaults, so any real behavior must
 * come from a subclass overriding them.
 */
package jp.pelleria.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class Crz7UnityPlayerActivity extends AppCompatActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Neither calls super nor setIntent, so getIntent() keeps returning the intent that first
	 * launched the activity.
	 */
	protected void onNewIntent(Intent intent) {
	}
	protected void onResume() {
		super.onResume();
	}
	protected void onPause() {
		super.onPause();
	}
	public void displayWebView(boolean bool) {
	}

	public void changeNextViewController() {
	}

	public void fadeInEnd() {
	}

	public void sendCookieInfo() {
	}

	/**
	 * Neither listener is ever invoked here. A caller waiting on the response or error callback
	 * gets neither unless a subclass overrides this method.
	 */
	public void asyncGetRequestFromUnity(String urlPath, HashMap<String, String> getParams, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
	}

	public void loadRequestWebView(String urlPath, boolean isFullUrl) {
	}

	public void syncNativeSettingToUnity() {
	}

	public void pauseCV() {
	}

	public void pauseCVEX() {
	}

	public void resumeCV() {
	}

	public void resumeCVEX() {
	}

	public void playSound(String key) {
	}

	public void setUnityDisplay(boolean bool) {
	}

	public void pauseUnity() {
	}

	public void resumeUnity() {
	}

	/**
	 * Returns the given command line unchanged, so callers can pass its result straight on whether
	 * or not it is overridden.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine) {
		return cmdLine;
	}

	protected void createUnityInputEnableButton() {

	}

	public void HiddenEnableUnityInputButton() {

	}

	public void enableUnityInput(boolean bool) {

	}

	public void enableUnityTransparent(boolean bool) {

	}

	/**
	 * Defaults to false, so callers treat this activity as inactive unless a subclass says
	 * otherwise.
	 */
	protected boolean isCurrentActiveActivity() {
		return false;
	}

	public void sendMsgToUnity(String method, String parameter) {
	}

	public void onLowMemory() {

	}

	public void clearCache() {

	}

	private void clearCacheFolder(File dir) {
	}

	public void setCookieString(String url, String cookie) {
	}

	public void receiveFromUnity(String resultCode, String parameter) {
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public void onFailed() {
	}

	public void onTrimMemory(int level) {
	}

	/**
	 * Distinct from BaseApp.isUnityEnable, which answers true; this activity-level check answers
	 * false by default.
	 */
	protected boolean isUnityEnable() {
		return false;
	}

	/**
	 * Callers must handle null, which is what every instance returns unless a subclass supplies a
	 * view.
	 */
	protected View getUnityView() {
		return null;
	}

	protected void setUnityViewFront(boolean isEnableInput) {
	}

	public void resumeSE() {

	}

	public void pauseSE() {

	}

	public void resumeBGM() {

	}

	public void pauseBGM() {

	}

	public void sendMsgToUnityWebView(String methodParameter) {

	}

	public void unityLog(String logMessage) {

	}
}
