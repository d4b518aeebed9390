/*
 * Connects to the middleware service through ApiApplication and exposes its function interface and
 * message registration. init stores the context, initializes ApiApplication if it has no context
 * yet, and asks for the service. The callback stores the service and sets isApiInit to whether it
 * is non-null. getFuncAPI and registerMiddlewareListener need that callback to have delivered a
 * service first, and they throw RemoteException while it is missing.
 */
package com.talrarex.unf.client;

import android.content.Context;
import android.os.RemoteException;

import com.talrarex.sdk.client.ApiApplication;

import xbh.platform.middleware.IFuncAidl;
import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.IXBHMessageListener;

/**
 * The UNF3 client: numbered board functions and messages over the middleware service that
 * {@link ApiApplication} connects. Until that service is connected, {@link #isApiInit} stays false
 * and the UNF classes use their UNF4 adapters instead.
 */
public class API {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile API instance;
    public static boolean isApiInit = false;
    private Context mContext;
    private IMiddleWareAidlInterface mMiddleware;

    public static API getInstance() {
        if (instance == null) {
            synchronized (API.class) {
                if (instance == null) {
                    instance = new API();
                }
            }
        }
        return instance;
    }

    protected API() {
    }

    public void init(Context context) {
        mContext = context;
        if (ApiApplication.getAppContext() == null) {
            ApiApplication.init(context);
        }
        ApiApplication.getApi(api -> {
            mMiddleware = api;
            // A null service in this callback also sets mMiddleware to null, so later getFuncAPI
            // and listener registration calls throw again.
            isApiInit = api != null;
        });
    }

    public Context getContext() {
        return mContext;
    }

    public IFuncAidl getFuncAPI() throws RemoteException {
        if (mMiddleware == null) {
            throw new RemoteException("middleware not connected");
        }
        return mMiddleware.getFuncAPI();
    }

    public void registerMiddlewareListener(int messageId, IXBHMessageListener listener) throws RemoteException {
        if (mMiddleware == null) {
            throw new RemoteException("middleware not connected");
        }
        mMiddleware.registerXBHMessageListener(messageId, listener);
    }
}
