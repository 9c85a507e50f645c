package com.norravo.krushik.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

/**
 * Receives SMS broadcasts. Each PDU in the "pdus" extra is decoded on its own and its arrival is
 * logged without its sender or body. If that extra is missing or cannot be read, the exception is caught and
 * logged.
 */
public class IncomingSms extends BroadcastReceiver {
    final SmsManager smsManager = SmsManager.getDefault();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {

            try {
                Object[] pdus = (Object[]) bundle.get("pdus");
                for (int index = 0; index < pdus.length; index++) {
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[index]);
                    String senderNum = sms.getDisplayOriginatingAddress();
                    String message = sms.getDisplayMessageBody();
                    Log.i("SmsReceiver", "Received SMS part " + (index + 1) + " of " + pdus.length);
                }
            } catch (Exception e) {
                Log.e("SmsReceiver", "Exception smsReceiver" +e);
            }
        }
    }


}
