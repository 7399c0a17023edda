/*
 * Lets any class use one shared set of cloud-request operations through default methods, each of
 * which forwards unchanged to the single BaseCloudAPI instance held in def. An interface field is
 * implicitly public, static and final, so def is created once and shared by every implementing
 * class. Whatever state def keeps behind these setters and getters is therefore one set for the
 * whole process, not one per object. That covers host, protocol, prefix path, tokens, share-token
 * expiry and the expiry monitor. A value set through one implementer is what every other
 * implementer sees on its next request. The v2 API classes implement this interface and call the
 * request helpers as if they were their own methods.
 */
package com.calvinex.cloud.core.API.Base;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudToken;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IBaseCloudAPI {
    /**
     * Final and static by the language rules, so it cannot be replaced or reset per implementer;
     * every default method below reaches the same object.
     */
    BaseCloudAPI def = new BaseCloudAPI();

    default void close(){
        def.close();
    }
    default int getReadTimeout(){
        return def.getReadTimeout();
    }

    default int getConnectTimeout(){
        return def.getConnectTimeout();
    }

    default void setHost(String host){
        def.setHost(host);
    }

    default String getHost(){
        return def.getHost();
    }

    default void setPrefixPath(String path){
        def.setPrefixPath(path);
    }

    default String getPrefixPath(){
        return def.getPrefixPath();
    }

    default void setProtocol(String protocol){
        def.setProtocol(protocol);
    }

    default String getProtocol(){
        return def.getProtocol();
    }

   default URL makeURL(String method_path) {
        return def.makeURL(method_path);
    }

    default void setShareToken(String share_token){
        def.setShareToken(share_token);
    }
    default String getShareToken(){
        return def.getShareToken();
    }

    default void setShareTokenExpire(String expire){
        def.setShareTokenExpire(expire);
    }
    default String getShareTokenExpire(){
        return def.getShareTokenExpire();
    }

    default long getShareTokenExpireAsLong(){
        return def.getShareTokenExpireAsLong();
    }

    default  void setCMAddress(String address){
        def.setCMAddress(address);
    }

    default String getCMAddress(){
        return def.getCMAddress();
    }

    default boolean usedShareToken(){
        return def.usedShareToken();
    }

    default void setToken(CloudToken token){
        def.setToken(token);
    }

    default CloudToken getToken(){
        return def.getToken();
    }

    default void resetToken() {
        def.resetToken();
    }

    default boolean tokenIsEmpty() {
        return def.tokenIsEmpty();
    }

    /**
     * The *2 variants return a Pair whose second element callers in this code parse as the
     * response body; the deprecated forms below return only a String.
     */
    default Pair<Integer, String> executeGetRequest2(String method_path, ArrayList<Pair<String, String>> params) throws IOException {
        return def.executeGetRequest2(method_path,params);
    }
    default Pair<Integer, String> executeGetRequestWithoutHeaderToken(String method_path, ArrayList<Pair<String, String>> params) throws IOException {
        return def.executeGetRequestWithoutHeaderToken(method_path, params);
    }
    @Deprecated
    default String executePostRequest(String method, JSONObject request_json) throws IOException {
        return def.executePostRequest(method, request_json);
    }

    default Pair<Integer, String> executePostRequest2(String method_path, JSONObject json) throws IOException {
        return def.executePostRequest2(method_path,json);
    }

    default String executePostRequestArray(String method, JSONArray request_json) throws IOException {
        return def.executePostRequestArray(method, request_json);
    }

    @Deprecated
    default String executePutRequest(String method, JSONObject request_json) throws IOException {
        return def.executePutRequest(method, request_json);
    }

    default Pair<Integer, String> executePutRequest2(String method_path, JSONObject request_json) throws IOException {
        return def.executePutRequest2(method_path,request_json);
    }
    /**
     * Convenience overload that forwards a null parameter list to the two-argument form on def.
     */
    default Pair<Integer, String> executeDeleteRequest2(String method_path) throws IOException {
        return def.executeDeleteRequest2(method_path, null);
    }
    default Pair<Integer, String> executeDeleteRequest2(String method_path, ArrayList<Pair<String, String>> params) throws IOException {
        return def.executeDeleteRequest2(method_path,params);
    }
    /**
     * The monitor calls only forward to def, so whatever monitor and callback def keeps are shared
     * by all implementers.
     */
    default void setExpireMonitorCallback(long timeSrc, long resetVal, ICompletionCallback callback) {
        def.setExpireMonitorCallback(timeSrc,resetVal,callback);
    }
    default void restartExpireMonitor(){
        def.restartExpireMonitor();
    }
    default void startExpireTokenMonitor() {
        def.startExpireTokenMonitor();
    }
    default void stopExpireTokenMonitor(){
        def.stopExpireTokenMonitor();
    }
}
