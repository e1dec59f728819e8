/*
 * Sorts the entries of a list command into opened and closed aliases and tags, then applies and
 * reports each group. Entries of the first list become opened items and entries of the second list
 * become closed ones. Each entry is matched against prefixes decoded at runtime, and the matched
 * prefix is stripped. For each group that is not empty, opened aliases are saved or opened tags
 * are added through PushManager2. dispatchCallback is then called with the command's text and
 * count, and an AliasSyncTask carrying both lists and the message ID is posted to TaskExecutor.
 */
package com.vivo.push.click;

import com.vivo.push.PushCommand2;
import com.vivo.push.PushManager2;
import com.vivo.push.TaskExecutor;
import com.vivo.push.command.ListCommand;
import com.vivo.push.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

public final class AliasTagCommand extends BasePushCommand {

    /**
     * 构造方法
     *
     * @param pushCommand push指令
     */
    public AliasTagCommand(PushCommand2 pushCommand) {
        super(pushCommand);
    }

    @Override
    public final void handle(PushCommand2 pushCommand) {
        // The command must be a ListCommand; any other PushCommand2 makes this cast throw
        // ClassCastException.
        ListCommand listCommand = (ListCommand) pushCommand;
        List<String> firstList = ((ListCommand) pushCommand).getFirstList();
        List<String> secondList = ((ListCommand) pushCommand).getSecondList();
        List<String> aliasOpen = new ArrayList<>();
        List<String> tagOpen = new ArrayList<>();
        List<String> aliasClose = new ArrayList<>();
        List<String> tagClose = new ArrayList<>();
        int count = listCommand.getCount();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstList + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondList + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        String messageID = listCommand.getText();
        // A null list is skipped, so its opened lists stay empty rather than failing.
        if (firstList != null) {
            for (String each : firstList) {
                // The tag prefix is tested first, so an entry matching both prefixes counts as a
                // tag; an entry matching neither is dropped. replace removes every occurrence of
                // the prefix, not only the leading one.
                if (each.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    tagOpen.add(each.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } else if (each.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    aliasOpen.add(each.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                }
            }
        }

        // Same split for the second list, feeding the closed lists.
        if (secondList != null) {
            for (String each : secondList) {
                if (each.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    tagClose.add(each.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } else if (each.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    aliasClose.add(each.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                }
            }
        }

        // This block runs only if at least one alias was found. A command holding both aliases and
        // tags runs both blocks, so dispatchCallback is called twice and two sync tasks are
        // posted.
        if (aliasOpen.size() > 0 || aliasClose.size() > 0) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + aliasOpen + StringDecoder.decode(new byte[]{}, new byte[]{}) + aliasClose + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            if (aliasOpen.size() > 0) {
                PushManager2.getInstance();
                PushManager2.saveAliases(aliasOpen);
            }
            PushManager2.getInstance().dispatchCallback(listCommand.getText(), count);
            // The task is handed to TaskExecutor only after the callback dispatch, and gets the
            // same count and message ID.
            TaskExecutor.post(new AliasSyncTask(this, count, aliasOpen, aliasClose, messageID));
        }

        if (tagOpen.size() > 0 || tagClose.size() > 0) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + aliasOpen + StringDecoder.decode(new byte[]{}, new byte[]{}) + aliasClose + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // Only opened tags are applied here; closed tags reach only the sync task.
            if (tagOpen.size() > 0) {
                PushManager2.getInstance().addTags(tagOpen);
            }
            PushManager2.getInstance().dispatchCallback(listCommand.getText(), count);
            TaskExecutor.post(new AliasSyncTask(this, count, tagOpen, tagClose, messageID));
        }
    }
}
