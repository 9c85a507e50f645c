/*
 * Adds one contact to the device address book in a single batch of three inserts. The first insert
 * creates a raw contact, the second adds its display name and the third adds its mobile number.
 * Errors are logged, not thrown.
 */
package com.norravo.krushik.api;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;

/**
 * Adds a contact (a display name and a mobile number) to the address book.
 */
public class ContactHelper {

    public static void addContact(ContentResolver resolver, String name, String phone) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // With a null account type and name, the raw contact is not tied to any sync account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The back reference to operation 0 fills RAW_CONTACT_ID with the id that the first insert
        // creates, so the raw contact must stay first in ops.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        try {
            // All three operations are sent together; any exception is only logged, so the caller
            // gets no signal that the contact was not added.
            resolver.applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            Log.e("ContactHelper", "addContact " + name, e);
        }
    }
}
