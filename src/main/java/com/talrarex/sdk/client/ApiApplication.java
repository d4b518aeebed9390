/*
 * Connects the process to a middleware service and keeps its interface in a static field. It first
 * asks for a system service named SERVICE_XBH_API; if that returns null, it starts and binds the
 * middleware package's service. Once bound, it links a death recipient, hands the interface to
 * queued connection listeners, and registers one binder callback that fans middleware
 * notifications out to static lists of notify, audio, source and system listeners. Either onCreate
 * or init must run first, because getApi and the death handler read the stored Context. When the
 * middleware process dies, the app schedules its own relaunch half a second later and exits.
 */
package com.talrarex.sdk.client;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.IMiddlewareListener;
import xbh.platform.middleware.entity.EntitySystemErrorEvent;
import xbh.platform.middleware.entity.EntitySystemRS232Event;

/**
 * 应用上下文环境
 */
public class ApiApplication extends Application {
    /**
     * A non-null result from getSystemService under this name is cast straight to the middleware
     * interface, and no bind takes place.
     */
    public static final String SERVICE_XBH_API= "SERVICE_XBH_API";//获取SDK服务名

    private static final String MIDDLEWARE_PACKAGE="xbh.platform.middleware";//中间件包名
    private static final String MIDDLEWARE_ACTION="xbh.platform.middleware.MiddleWareService";//中间件动作

    /**
     * Single shared intent built from the action. setPackage is applied before each start or bind
     * so the intent is explicit, because newer Android rejects implicit service intents.
     */
    private static Intent serviceIntent = new Intent(MIDDLEWARE_ACTION);
    /**
     * Null until a system-service lookup succeeds or onServiceConnected runs; getApi treats null
     * as the signal to connect.
     */
    private static IMiddleWareAidlInterface apiObj;
    /**
     * Callers of getApi waiting for a bind. Each is called once when the connection arrives, and
     * then the list is cleared.
     */
    private static final List<ServiceConnectListener> M_CONNECTED_LISTENERS= new ArrayList<>();
    /**
     * All listener lists are static and shared by the whole process; every add, remove and
     * dispatch locks on the list itself, and a dispatch goes over a copy, so a listener may
     * register or unregister from inside its callback.
     */
    private static List<com.talrarex.sdk.Source.SourceNotifyListener> mSourceNotifyListener = new ArrayList<>();
    private static List<com.talrarex.sdk.Audio.AudioNotifyListener> mAudioNotifyHandleList = new ArrayList<>();
    private static List<com.talrarex.sdk.System.SystemNotifyListener> mSystemNotifyListener = new ArrayList<>();
    private static List<com.talrarex.sdk.client.NotifyListener> mNotifyHandleList = new ArrayList<>();
    /**
     * Set by onCreate or init. getApi and binderDied dereference it, so one of those must have run
     * before either is used.
     */
    private static Context mContext;
    private static final String TAG = "sdk-application";

    /**
     * Linked only in onServiceConnected, so it guards a bound connection and not an interface
     * obtained from getSystemService.
     */
    private static IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.e(TAG, "enter Service binderDied ");
            // 中间件挂掉后，定时重启本应用并退出当前进程
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            // FLAG_ONE_SHOT lets the pending intent fire only once; the request code is 0.
            PendingIntent restartIntent = PendingIntent
                    .getActivity(mContext.getApplicationContext(), 0,
                            intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
            if(mgr!=null){
                // RTC alarm at the current time plus 500 ms. If the AlarmManager is null, the
                // process still exits below, but nothing relaunches it.
                mgr.set(AlarmManager.RTC,System.currentTimeMillis()+500,restartIntent);
            }


            // Exiting discards all static state: the interface, every listener list and the
            // pending connection queue. The relaunched process must call getApi and register its
            // listeners again.
            System.exit(0);

        }
    };
    /**
     * 系统通知监听
     */
    private static IMiddlewareListener iNotifyListener = new IMiddlewareListener.Stub(){
        @Override
        public void notifyMessage(int messageID, int param1, String param2) throws RemoteException {
            // Every messageID reaches the generic listeners first, before the audio and source
            // ranges below. An exception from one listener is printed, and the remaining listeners
            // still run.
            synchronized (mNotifyHandleList) {
                Log.d(TAG, "onNotify==>>messageID["+messageID+"]param1["+param1+"]param2["+param2+"]");
                if(mNotifyHandleList != null && !mNotifyHandleList.isEmpty() && mNotifyHandleList.size() > 0){
                    for(NotifyListener handle : new ArrayList<>(mNotifyHandleList)){
                        try {
                            handle.onNotify(messageID, param1, param2);
                        } catch(Exception exception){
                            exception.printStackTrace();
                        }
                    }
                }
            }

            // 音频通知：1-2 线路输出插拔，3 静音状态，4 音量变化
            if( messageID >= 1 &&
                    messageID <= 4) {
                synchronized (mAudioNotifyHandleList) {
                    if (mAudioNotifyHandleList != null && !mAudioNotifyHandleList.isEmpty() && mAudioNotifyHandleList.size() > 0) {
                        for (com.talrarex.sdk.Audio.AudioNotifyListener handle : new ArrayList<>(mAudioNotifyHandleList)) {
                            try {
                                if (messageID == 1
                                        || messageID == 2) {
                                    handle.onLineOutDetected();
                                } else if (messageID == 3) {
                                    handle.onMuteStateChanged();
                                } else if (messageID == 4) {
                                    handle.onVolumeChanged();
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                }
            }

            // 信源通知：11 切换前，12 切换后，13 信号变化，14 可用输入变化
            if( messageID >= 11 &&
                    messageID <= 14) {
                synchronized (mSourceNotifyListener) {
                    if (mSourceNotifyListener != null && !mSourceNotifyListener.isEmpty() && mSourceNotifyListener.size() > 0) {
                        for (com.talrarex.sdk.Source.SourceNotifyListener handle : new ArrayList<>(mSourceNotifyListener)) {
                            try {
                                if (messageID == 11) {
                                    Log.d(TAG, "onBeforeSourceSwitch Sourceid:"+param1);
                                    handle.onBeforeSourceSwitch();
                                } else if (messageID == 12) {
                                    Log.d(TAG, "onAfterSourceSwitch Sourceid:"+param1);
                                    handle.onAfterSourceSwitch();
                                } else if (messageID == 13) {
                                    Log.d(TAG, "onSourceSignalChanged state:"+param1);
                                    handle.onSourceSignalChanged();
                                } else if (messageID == 14) {
                                    handle.onAvailableInputsChanged();
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void notifySystemErrorMessage(EntitySystemErrorEvent event) throws RemoteException {
            synchronized (mSystemNotifyListener) {
                if(mSystemNotifyListener != null && !mSystemNotifyListener.isEmpty() && mSystemNotifyListener.size() > 0){
                    for(com.talrarex.sdk.System.SystemNotifyListener handle : new ArrayList<>(mSystemNotifyListener)){
                        try {
                            // A fresh SystemErrorEvent is built per listener, so one listener
                            // changing its fields does not affect the next. A null event still
                            // delivers an event with default field values.
                            com.talrarex.sdk.System.SystemErrorEvent systemErrorEvent = new com.talrarex.sdk.System.SystemErrorEvent();
                            if(event != null) {
                                systemErrorEvent.errorCode = event.errorCode;
                                systemErrorEvent.errorDescription = event.errorDescription;
                                systemErrorEvent.errorTimeStamp = event.errorTimeStamp;
                                systemErrorEvent.errorStackTrace = event.errorStackTrace;
                            }
                            handle.onErrorEvent(systemErrorEvent);
                        } catch(Exception exception){
                            exception.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void notifySystemRS232Message(EntitySystemRS232Event event) throws RemoteException {
            synchronized (mSystemNotifyListener) {
                if(mSystemNotifyListener != null && !mSystemNotifyListener.isEmpty() && mSystemNotifyListener.size() > 0){
                    for(com.talrarex.sdk.System.SystemNotifyListener handle : new ArrayList<>(mSystemNotifyListener)){
                        try {
                            com.talrarex.sdk.System.SystemRS232Event systemRS232Event = new com.talrarex.sdk.System.SystemRS232Event();
                            if(event != null) {
                                // Maps the middleware enum to the SDK enum by ordinal, so both
                                // must declare their constants in the same order. An ordinal past
                                // the SDK enum's end throws; the catch below prints it and skips
                                // that listener.
                                systemRS232Event.systemRS232Item = com.talrarex.sdk.System.SystemRS232Item.values()[event.systemRS232Item.ordinal()];
                                systemRS232Event.StringPayload = event.stringPayload;
                                systemRS232Event.IntPayload = event.intPayload;
                                systemRS232Event.FloatPayload = event.floatPayload;
                                systemRS232Event.BooleanPayload = event.booleanPayload;
                            }
                            handle.onRS232Event(systemRS232Event);
                        } catch(Exception exception){
                            exception.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void nofitySystemPenChargingMessage(boolean charge) throws RemoteException {
            synchronized (mSystemNotifyListener) {
                if(mSystemNotifyListener != null && !mSystemNotifyListener.isEmpty() && mSystemNotifyListener.size() > 0){
                    for(com.talrarex.sdk.System.SystemNotifyListener handle : new ArrayList<>(mSystemNotifyListener)){
                        try {
                            // The charging flag is passed through as received.
                            handle.onPenCharging(charge);
                        } catch(Exception exception){
                            exception.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void notifySystemOPSUartMessage(byte[] data, int len) throws RemoteException {
            synchronized (mSystemNotifyListener) {
                if(mSystemNotifyListener != null && !mSystemNotifyListener.isEmpty() && mSystemNotifyListener.size() > 0){
                    for(com.talrarex.sdk.System.SystemNotifyListener handle : new ArrayList<>(mSystemNotifyListener)){
                        try {
                            // Every listener receives the same array instance together with len,
                            // so a listener that writes into it changes what later listeners see.
                            handle.onOPSUartEvent(data, len);
                        } catch(Exception exception){
                            exception.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /**
     * 中间件连接监听
     */
    private static ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder _service) {
            Log.d(TAG, "onServiceConnected");
            // Wraps the binder in the interface and stores it before anything else, so queued
            // listeners and later getApi calls see the same object.
            apiObj = IMiddleWareAidlInterface.Stub.asInterface(_service);
            try {
                // If the binder is already dead, linking fails, and the failure is only printed.
                _service.linkToDeath(mDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // Queued listeners are called in the order they were added, then cleared while the
            // same lock is held.
            if(M_CONNECTED_LISTENERS.size()>0){
                synchronized (M_CONNECTED_LISTENERS){
                    for(ServiceConnectListener listener:M_CONNECTED_LISTENERS){
                        try {
                            Log.d(TAG, "Invoke listener");
                            listener.onConnected(apiObj);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    M_CONNECTED_LISTENERS.clear();
                }
            }

            try {
                // Registration happens after the queued listeners have run, so notifications sent
                // before this point are not received.
                apiObj.registerMiddlewareListener(iNotifyListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");
            try {
                // apiObj is left non-null here, so getApi keeps handing out the same interface
                // after a disconnect.
                apiObj.unregisterMiddlewareListener(iNotifyListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * If apiObj is already set, a non-null listener is called at once on the caller's thread.
     * Otherwise the system service is tried; if that also fails, the listener is queued and a
     * start and bind are issued, and the listener runs later from onServiceConnected. A null
     * listener only triggers the connection attempt. Two calls made before the bind completes
     * issue two binds and leave both listeners in the queue.
     */
    public static void getApi(ServiceConnectListener listener){
        if(apiObj==null) {
            // Success on this path neither links the death recipient nor registers
            // iNotifyListener; those happen only in onServiceConnected.
            apiObj = (IMiddleWareAidlInterface) mContext.getSystemService(SERVICE_XBH_API);
            Log.d(TAG, "getApi getSystemService = "+(apiObj != null));

            if(apiObj == null) {
                if(listener!=null){
                    synchronized (M_CONNECTED_LISTENERS) {
                        M_CONNECTED_LISTENERS.add(listener);
                    }
                }
                Log.d(TAG, "getApi startService");
                serviceIntent.setPackage(MIDDLEWARE_PACKAGE);
                // startService keeps the middleware service running beyond the binding, and
                // BIND_AUTO_CREATE creates it if it is not yet running.
                mContext.startService(serviceIntent);
                mContext.bindService(serviceIntent, mConn, Context.BIND_AUTO_CREATE);
            }else{
                if(listener != null) {
                    Log.d(TAG, "getApi from system service");
                    if(listener != null){
                        listener.onConnected(apiObj);
                    }
                }
            }
        }else if(listener!=null){
            Log.d(TAG, "getApi.");
            if(listener != null){
                listener.onConnected(apiObj);
            }
        }
    }

    /**
     * Null until onCreate or init has run.
     */
    public static Context getAppContext(){
        return mContext;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mContext=this;
        // Same lookup-then-bind steps as init, using this Application as the context.
        apiObj = (IMiddleWareAidlInterface)getSystemService(SERVICE_XBH_API);
        if(apiObj == null) {
            serviceIntent.setPackage(MIDDLEWARE_PACKAGE);
            startService(serviceIntent);
            bindService(serviceIntent, mConn, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so this unbind is not reached
        // in normal use.
        unbindService(mConn);
    }

    public static void registerAudioListener(com.talrarex.sdk.Audio.AudioNotifyListener handle){
        synchronized (mAudioNotifyHandleList) {
            // Removing before adding keeps one entry per listener. Registering again moves the
            // listener to the end, so dispatch order follows the latest registration.
            mAudioNotifyHandleList.remove(handle);
            mAudioNotifyHandleList.add(handle);
            Log.d(TAG, "ADD Notify Listener["+handle.toString()+"]");
        }
    }

    public static void unregisterAudioListener(com.talrarex.sdk.Audio.AudioNotifyListener handle){
        synchronized (mAudioNotifyHandleList) {
            // Removing a listener that was never registered has no effect.
            mAudioNotifyHandleList.remove(handle);
        }
    }

    public static void  registerSourceListener(com.talrarex.sdk.Source.SourceNotifyListener
                                                            lisenner) {
        synchronized (mSourceNotifyListener) {
            // Same remove-then-add rule as the audio list, so re-registering moves the listener to
            // the end of the dispatch order.
            mSourceNotifyListener.remove(lisenner);
            mSourceNotifyListener.add(lisenner);
            Log.d(TAG, "ADD Source Notify Listener[" + lisenner.toString() + "]");
        }
    }

    public static void unregisterSourceListener(com.talrarex.sdk.Source.SourceNotifyListener
                                                            lisenner){
        synchronized (mSourceNotifyListener) {
            mSourceNotifyListener.remove(lisenner);
        }
    }

    /**
     * Generic listeners receive every message from notifyMessage, with all three raw arguments.
     */
    public static void registerNotifyListener(com.talrarex.sdk.client.NotifyListener handle){
        synchronized (mNotifyHandleList) {
            mNotifyHandleList.remove(handle);
            mNotifyHandleList.add(handle);
            Log.d(TAG, "ADD Notify Listener["+handle.toString()+"]");
        }
    }

    public static void unregisterNotifyListener(com.talrarex.sdk.client.NotifyListener handle){
        synchronized (mNotifyHandleList) {
            mNotifyHandleList.remove(handle);
        }
    }

    /**
     * System listeners receive error, RS232, pen-charging and OPS UART events; notifyMessage never
     * reaches them.
     */
    public static void registerSystemListener(com.talrarex.sdk.System.SystemNotifyListener  handle){
        synchronized (mSystemNotifyListener) {
            mSystemNotifyListener.remove(handle);
            mSystemNotifyListener.add(handle);
            Log.d(TAG, "ADD System Notify Listener["+handle.toString()+"]");
        }
    }

    public static void unregisterSystemListener(com.talrarex.sdk.System.SystemNotifyListener handle){
        synchronized (mSystemNotifyListener) {
            mSystemNotifyListener.remove(handle);
        }
    }

    /**
     * Lets code that does not go through this Application's onCreate supply its own Context. It
     * overwrites mContext and apiObj unconditionally, so calling it while already bound issues
     * another start and bind with the same connection.
     */
    public static void init(Context context) {
        mContext=context;
        apiObj = (IMiddleWareAidlInterface)context.getSystemService(SERVICE_XBH_API);
        if(apiObj == null) {
            serviceIntent.setPackage(MIDDLEWARE_PACKAGE);
            mContext.startService(serviceIntent);
            mContext.bindService(serviceIntent, mConn, Context.BIND_AUTO_CREATE);
        }
        Log.d(TAG, "init: "+mContext);
    }
}
