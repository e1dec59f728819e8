/*
 * Delivers a PushCommand2 to a component in a target package, either as a service start or as a
 * broadcast. startPushService first offers the request to a PushRegistry when push is open and the
 * caller is not one fixed package, and builds a service intent only if the registry does not
 * handle it. startServiceSafely starts that service and resends the same intent as a broadcast if
 * startService throws. startPushBroadcast sends an explicit broadcast only to system apps or
 * packages where canResolveBroadcast finds a receiver, adding stored and signing extras. Both
 * public entry methods log failures instead of rethrowing them.
 */
package com.vivo.push.starter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;
import com.vivo.push.PushRegistry;
import com.vivo.push.security.ConfigManager2;
import com.vivo.push.util.EncodeUtils;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.PackageUtils;
import com.vivo.push.util.PreferenceStorage;

import java.util.List;

import codec.bytes.text.StringDecoder;

public final class ServiceStarter
{
    /**
     * isSpecialCommand picks both the PushRegistry instance and the target service class name, so
     * the two choices always match. The method returns without starting anything when the registry
     * handles the bundle.
     */
    public static void startPushService(Context context, String packageName, PushCommand2 pushRequest)
    {
        boolean isLocalService = pushRequest.isSpecialCommand();
        PushRegistry pushRegistry = PushRegistry.getInstance(
            context, isLocalService 
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        boolean isPushOpen = pushRegistry.isPushOpen();
        
        // An empty package name on the request defaults to the caller's package, so the extras
        // written later always carry a sender.
        if(TextUtils.isEmpty(pushRequest.getPackageName()))
            pushRequest.setPackageName(context.getPackageName());
        
        String systemAppPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
        // When push is closed, or the caller is the fixed package, the registry is skipped and the
        // service intent is built directly.
        boolean shouldCheck = isPushOpen && !systemAppPackage.equals(context.getPackageName());
        
        BundleWrapper command = null;
        if(shouldCheck)
        {
            // The wrapper is attached to the request before handle runs, so the request still
            // carries it when handle returns false and the service path continues.
            command = new BundleWrapper(pushRequest.getPackageName(), packageName, new Bundle());
            pushRequest.setCommand(command);
            if(pushRegistry.handle(command.getBundle()))
                return;
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.report(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The intent is explicit, with both package and class set, so only that component of the
        // target package can receive it.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setPackage(packageName);
        intent.setClassName(packageName, isLocalService 
            ? StringDecoder.decode(new byte[]{}, new byte[]{}) 
            : StringDecoder.decode(new byte[]{}, new byte[]{}));
        pushRequest.writeServiceExtras(intent);
        try
        {
            // Any exception from startServiceSafely, including the one thrown for a null context,
            // is logged here and not passed on.
            startServiceSafely(context, intent);
            
        } catch(Exception e)
        {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Throws when context is null, because neither startService nor the broadcast fallback can run
     * without it.
     */
    public static void startServiceSafely(Context context, Intent intent) throws Exception
    {
        if(context == null)
        {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try
        {
            context.startService(intent);
            return;
        } catch(Exception e)
        {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    e);
        }
        // The service could not be started, so deliver the intent as a broadcast instead
        intent.setComponent(null);
        // With the component cleared, the package and action stay set, so the broadcast goes to
        // that package's receivers matching the action rather than to the service class.
        context.sendBroadcast(intent);
    }

    /**
     * isSystemApp is checked before the empty-package test. An empty packageName then throws into
     * the catch below, which logs it, so no intent is sent.
     */
    public static void startPushBroadcast(Context context, PushCommand2 pushRequest, String packageName)
    {
    	Intent intent = null;
        boolean isSystemApp = false;
        try 
        {
            isSystemApp = PackageUtils.isSystemApp(context, packageName);
            String action = isSystemApp 
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            
            if(TextUtils.isEmpty(packageName))
            {
            	LogUtil.report(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            // If the target is neither a system app nor has a matching receiver, the method ends
            // silently with nothing sent.
            if(isSystemApp || canResolveBroadcast(context, action, packageName))
            {
	            if(TextUtils.isEmpty(pushRequest.getPackageName()))
	            {
	                pushRequest.setPackageName(context.getPackageName());
	            }
	            intent = new Intent();
	            
	            intent.setFlags(1048576);
	            // Action is set only when non-empty. The class name set below still makes the
	            // intent explicit.
	            if(!TextUtils.isEmpty(action))
	            	intent.setAction(action);
	            intent.setPackage(packageName);
	            intent.setClassName(packageName, isSystemApp 
	                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) 
	                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
	            // The stored value is read with a null default, so the extra is null when the
	            // preference is absent.
	            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), PreferenceStorage.getInstance(context).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
	            
	            pushRequest.writeServiceExtras(intent);
	            
	            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
	            // Signature and public-key extras are added only on API 18 and above, so older
	            // devices receive the broadcast without them.
	            if(Build.VERSION.SDK_INT >= 18)
	            {
	                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigManager2.getInstance().getVerifier(context).sign(StringDecoder.decode(new byte[]{}, new byte[]{})));
	                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), EncodeUtils.encode(ConfigManager2.getInstance().getVerifier(context).getPublicKey()));
	            }
	
	            context.sendBroadcast(intent);
	        }
        } catch(Exception e)
        {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Returns true only when the package manager lists at least one receiver for the action in
     * that package. An empty result and a query exception both give false.
     */
    private static boolean canResolveBroadcast(Context context, String action, String packageName)
    {
        Intent intent = new Intent(action);
        intent.setPackage(packageName);
        try
        {
            // 576 = GET_RESOLVED_FILTER | GET_DISABLED_COMPONENTS
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 576);
            // A null list and an empty list are treated the same, as no receiver.
            if(receivers != null && receivers.size() > 0)
                return true;
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(action).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(packageName).toString());
        } catch(Exception e)
        {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        return false;
    }
}
