/*
 * Handles a click on a push notification by casting the command to a notification click command
 * and converting its item into a message. Only when the command's package equals the running app's
 * package does it clear notifications through NotifyAdapterUtil, send a report command with code
 * 1030, and launch an activity. Skip type 2 builds an intent from a URI held in the skip content;
 * any other type builds an intent from the command's action, component and data, kept inside the
 * app's own package.
 */
package com.vivo.push.click;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.push.PushCommand2;
import com.vivo.push.PushManager2;
import com.vivo.push.command.NotificationClickCommand;
import com.vivo.push.command.ReportCommand2;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.util.NotifyAdapterUtil;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.MessageConverter;

import java.util.HashMap;

import codec.bytes.text.StringDecoder;

/**
 * 通知栏点击后的命令处理
 */
public final class SkipActionHandler extends BasePushCommand
{
	/**
	 * 构造方法
	 * @param command 命令
	 */
	public SkipActionHandler(PushCommand2 command)
	{
		super(command);
	}

	/**
	 * 处理命令
	 * @param command 命令
	 */
	@Override
	public final void handle(PushCommand2 command)
	{
		//转型
		NotificationClickCommand clickCommand = (NotificationClickCommand) command;
		//检查命令
		if(clickCommand == null)
		{
			// Casting null succeeds, so a null command is caught here and handling stops before
			// anything is reported or launched.
			LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		//命令item
		InsideNotificationItem item = clickCommand.getNotificationItem();
		// Without an item there is nothing to convert into a message, so the handler stops.
		if(item == null)
		{
			LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		//转换
		UPSNotificationMessage message = MessageConverter.convert(item);
		//包名
		String packageName = clickCommand.getPackageName();
		//包名一致
		boolean mog = this.context.getPackageName().equals(packageName);
		//一致时取消通知
		if(mog)
		{
			//取消notify
			NotifyAdapterUtil.cancelNotify(this.context);
		}
		// Reporting and launching run only for the app's own package; any other package falls
		// through to the error log at the end.
		if(mog)
		{
			//上报信息
			ReportCommand2 obj = new ReportCommand2(1030L);

			//map
			HashMap<String, String> extend = new HashMap<>();
			extend.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			// The message id is turned into text because the extra map holds only strings.
			extend.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(clickCommand.getMessageId()));
			extend.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.context.getPackageName());
			String e = PushRuntime.getInstance().getClientInfo().getRegId();
			// The registration id is added only when non-empty, so before registration the key is
			// absent rather than empty.
			if(!TextUtils.isEmpty(e))
			{
				extend.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
			}
			obj.setExtra(extend);
			//发送上报命令
			PushManager2.getInstance().sendCommand(obj);
			//打印标志
			LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message.getSkipType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
			//打印标志
			LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message.getSkipContent()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
			// Failures such as a malformed URI or no activity to start are caught below and
			// printed, so a bad click never propagates out of the handler.
			try
			{
				Intent intent;
				//跳转类型为2时按skipContent构造Uri跳转
				if(message.getSkipType() == 2)
				{
					String skipContent = message.getSkipContent();
					// Stays false for empty content or content that starts with neither accepted
					// prefix, and then nothing is launched.
					boolean urlBoolean = false;
					if(!TextUtils.isEmpty(skipContent))
					{
						//字符串小写
						String lowerString = skipContent.toLowerCase();
						//开头
						if(lowerString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || lowerString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
						{
							urlBoolean = true;
						}
					}
					if(!urlBoolean)
					{
						return;
					}
					//解析
					Uri data = Uri.parse(skipContent);
					//构造
					intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
					// Starting an activity from a context that is not an activity needs a new
					// task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				else
				{
					//构造
					intent = new Intent(clickCommand.getAction());
					// The component is set only when both package and class are present; otherwise
					// the intent is matched by action alone.
					boolean componentNameBoolean = !TextUtils.isEmpty(clickCommand.getComponentPackage()) && !TextUtils.isEmpty(clickCommand.getComponentClass());
					if(componentNameBoolean)
					{
						intent.setComponent(new ComponentName(clickCommand.getComponentPackage(), clickCommand.getComponentClass()));
					}
					//包名
					String iPackageName = (intent.getComponent() == null) ? null : intent.getComponent().getPackageName();
					// An intent whose component names another package is refused and both package
					// names are logged.
					if(!TextUtils.isEmpty(iPackageName))
					{
						//不一致 
						if(!this.context.getPackageName().equals(iPackageName))
						{
							LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.context.getPackageName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(iPackageName).toString());
							return;
						}
					}
					//不为空
					if(clickCommand.getData() != null)
					{
						//添加
						intent.setData(clickCommand.getData());
					}
					// Clearing the selector and setting the package keep resolution within the
					// app's own package.
					intent.setSelector(null);
					//包名
					intent.setPackage(this.context.getPackageName());
					//添加
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					//信息
					ActivityInfo activityInfo = intent.resolveActivityInfo(this.context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
					// A resolved activity that is not exported is not started; a null result still
					// goes on to startActivity, whose failure the catch handles.
					if (activityInfo != null && !activityInfo.exported)
					{
						LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(activityInfo.toString()).toString());
						return;
					}
				}
				// Extras are added on both branches just before the launch.
				intent.putExtras(clickCommand.getExtras());
				this.context.startActivity(intent);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
			// Returning here skips the mismatch log below.
			return;
		}
		// Reached only when the packages differ; logs the message and the match flag.
		LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(mog).toString());
	}
}
