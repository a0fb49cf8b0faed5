/*
 * Defines a Binder IPC contract for controlling downloads by file id: start, pause, resume,
 * cancel, and stop all. DownloadServiceStub is the service-side base class. onTransact unpacks
 * each incoming Parcel and calls the matching abstract method on the subclass. asInterface gives a
 * client either that same object, when it lives in the caller's process, or a
 * DownloadServiceStubProxy. The proxy packs the descriptor token and the fileId into a Parcel and
 * sends it through transact. Both sides must agree on the descriptor, the transaction codes and
 * the order of fields written and read.
 */
package com.cyberia.tourGuide.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 继承IInterface实现DownloadService类
 * 继承Binder来实现DownloadServiceStub
 */
public interface DownloadService extends IInterface {

    void startDownload(String fileId) throws RemoteException;

    void pauseDownload(String fileId) throws RemoteException;

    void cancelDownload(String fileId) throws RemoteException;

    void resumeDownload(String fileId) throws RemoteException;

    void stopAll() throws RemoteException;

    /**
     * 继承自己的IInterface子类，并且继承Binder
     * 实现自己的之类接口中的内容
     */
    static abstract class DownloadServiceStub extends Binder implements DownloadService {

        /**
         * The proxy writes this token first in every call and onTransact checks it, so both sides
         * must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.cyberia.tourGuide.service.IDownloadService";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, so stopAll is +0 and cancelDownload is
         * +4. A caller and the service must share the same numbers, or a call reaches the wrong
         * method.
         */
        static final int TRANSACTION_stopAll = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_startDownload = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_pauseDownload = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_resumeDownload = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_cancelDownload = (IBinder.FIRST_CALL_TRANSACTION + 4);

        public DownloadServiceStub() {
            // Registering the descriptor is what lets queryLocalInterface on this binder return
            // this object, which enables the in-process shortcut in asInterface.
            this.attachInterface(this, DESCRIPTOR);  //将当前实现与描述符关联
        }

        /**
         * 将对象转换成需要的类型（如果需要跨进程则建立代理对象）
         */
        public static DownloadService asInterface(IBinder iBinder) {
            if (iBinder == null) { // 如果iBinder是空时，直接返回null
                return null;
            }
            //根据一个IBinder所对应的服务接口的描述符来查找接口
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);

            // The instanceof check keeps a local interface of another type registered under the
            // same descriptor from being cast here.
            if (iInterface != null && iInterface instanceof DownloadService) {
                return (DownloadService) iInterface;  //如果是属于stub就直接用(也就是client与server在同个进程时)
            }
            //否则就是一个代理
            return new DownloadServiceStubProxy(iBinder);  //如果是代理就要生成一个代理的内部类对象
        }

        /**
         * 返回当前的这个对象
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * 方法会在Client端通过代理调用transact时被回调
         * @param code 用于决定客户端请求的目标方法（客户端确定）
         * @param data 目标方法的参数
         * @param reply 返回值
         * @param flags 表示是哪种调用模式
         * @return 返回true说明远端存在该方法
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every handled case follows the same order: check the token, read the arguments in
            // the order the proxy wrote them, call the implementation, then mark success.
            switch (code) {    //出现在server端，或者说返回结果的地方
                // Answers a descriptor query from a remote caller with this interface's token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_stopAll: {
                    // enforceInterface reads the token the proxy wrote first and throws
                    // SecurityException if it does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    stopAll();
                    // Writing "no exception" is what lets the proxy's readException return
                    // normally.
                    reply.writeNoException();
                }
                // The return sits after the block but still ends this case, so control never falls
                // into the next one.
                return true;
                case TRANSACTION_startDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    // fileId is read back as written and passed on unchanged, including a null if
                    // the caller sent null.
                    String fileId = data.readString();
                    startDownload(fileId);
                    reply.writeNoException();
                }
                return true;
                case TRANSACTION_pauseDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    String fileId = data.readString();
                    pauseDownload(fileId);
                    reply.writeNoException();
                }
                return true;
                case TRANSACTION_resumeDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    String fileId = data.readString();
                    resumeDownload(fileId);
                    reply.writeNoException();
                }
                return true;
                case TRANSACTION_cancelDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    String fileId = data.readString();
                    cancelDownload(fileId);
                    reply.writeNoException();
                }
                return true;
            }
            // Other codes go to Binder, which handles the system codes it knows and returns false
            // for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * 具体实现CLient端调用方法
         */
        private static class DownloadServiceStubProxy implements DownloadService {

            /**
             * The binder of the service in another process; every proxy call is sent through its
             * transact.
             */
            private IBinder remote;

            DownloadServiceStubProxy(IBinder mRemote) {
                remote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not the proxy, so passing it on hands over the real
                // service object.
                return remote;
            }

            /**
             * Not part of DownloadService; it reports the local constant without calling the
             * remote side.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 具体实现CLient端调用方法
             */
            @Override
            public void stopAll() throws RemoteException {
                // Both parcels come from the system pool and are recycled in finally, even when
                // transact throws RemoteException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first because the service enforces it before reading
                    // anything else.
                    data.writeInterfaceToken(DESCRIPTOR);  //写入接口描述符
                    // Flag 0 makes a two-way synchronous call, so this blocks until the service's
                    // onTransact returns.
                    remote.transact(TRANSACTION_stopAll, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply; after
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startDownload(String fileId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // fileId follows the token, in the same order startDownload's case in
                    // onTransact reads it.
                    data.writeString(fileId);
                    remote.transact(TRANSACTION_startDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pauseDownload(String fileId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(fileId);
                    // Same parcel layout as startDownload; only the code differs, and it selects
                    // pauseDownload in onTransact.
                    remote.transact(TRANSACTION_pauseDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resumeDownload(String fileId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(fileId);
                    // Same layout as startDownload; this code routes to resumeDownload on the
                    // service side.
                    remote.transact(TRANSACTION_resumeDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelDownload(String fileId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(fileId);
                    // Same layout as startDownload; this code routes to cancelDownload on the
                    // service side.
                    remote.transact(TRANSACTION_cancelDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
