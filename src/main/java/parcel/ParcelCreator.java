/*
 * Rebuilds objects of many unrelated Parcelable classes from a Parcel, with the class picked by
 * the fixed type number given at construction. Types 0 to 28 each map to one class, and any other
 * number falls through to PKCECode in both methods. Most branches read a tagged record: each
 * header int is checked by its low 16 bits against a small set of field ids, matching values are
 * read into locals, and the object is built once the loop ends. Types 15, 16, 17 and the default
 * hand the Parcel straight to a constructor, while 25 and 26 read fields in a fixed order.
 */
package parcel;

import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bumptech.glide.c_2;
import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.identitycredentials.ClearRegistryRequest;
import com.google.android.gms.identitycredentials.ClearRegistryResponse;
import com.google.android.gms.identitycredentials.Credential;
import com.google.android.gms.identitycredentials.CredentialOption;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.identitycredentials.GetCredentialResponse;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle;
import com.google.android.gms.identitycredentials.RegisterExportResponse;
import com.google.android.gms.identitycredentials.RegistrationRequest;
import com.google.android.gms.identitycredentials.RegistrationResponse;
import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.linecorp.linesdk.internal.pkce.PKCECode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/* Shared Parcelable.Creator; the type selects which class is created. */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Picks the branch in both createFromParcel and newArray, so one number always pairs a class
     * with arrays of that same class; it is final, so an instance never switches class.
     */
    public final int type;

    /**
     * Any int is accepted here; a value outside 0 to 28 is not rejected but makes both methods
     * produce PKCECode.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Each case reads from the Parcel's current position and returns a new object; the caller's
     * Parcel position moves forward as fields are read, so the same Parcel can hold more data
     * after this record.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // The value returned by J bounds the read loop: reading continues while
                // dataPosition is below it, and the same value is handed to n once the loop ends.
                int end = c_2.J(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header, so a header of
                    // 0x00080001 compares as 1 and selects the Bundle, while the full header is
                    // still passed to the reader.
                    if (((char) header) != 1) {
                        c_2.G(parcel, header);
                    } else {
                        // If id 1 appears twice, the later read overwrites the earlier one, so the
                        // last value wins.
                        bundle = c_2.d(parcel, header);
                    }
                }
                // n runs only after the loop, with the same bound used by the loop condition.
                c_2.n(parcel, end);
                // When id 1 never appears, the request is built with a null Bundle.
                return new CreateRestoreCredentialRequest(bundle);
            }
            // Same single-Bundle layout as type 0, producing the response class instead.
            case 1: {
                int end = c_2.J(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        c_2.G(parcel, header);
                    } else {
                        bundle = c_2.d(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new CreateRestoreCredentialResponse(bundle);
            }
            // Same single-Bundle layout under id 1, producing the restore-credential get request.
            case 2: {
                int end = c_2.J(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        c_2.G(parcel, header);
                    } else {
                        bundle = c_2.d(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new GetRestoreCredentialRequest(bundle);
            }
            // Same layout again; only the constructed class differs among types 0 to 3.
            case 3: {
                int end = c_2.J(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        c_2.G(parcel, header);
                    } else {
                        bundle = c_2.d(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new GetRestoreCredentialResponse(bundle);
            }
            // No id is recognised here, so every header goes to G and the request is built with no
            // arguments whatever the record holds.
            case 4: {
                int end = c_2.J(parcel);
                while (parcel.dataPosition() < end) {
                    c_2.G(parcel, parcel.readInt());
                }
                c_2.n(parcel, end);
                return new ClearRegistryRequest();
            }
            // The boolean stays false unless a header with id 1 is present.
            case 5: {
                int end = c_2.J(parcel);
                boolean cleared = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        c_2.G(parcel, header);
                    } else {
                        cleared = c_2.w(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new ClearRegistryResponse(cleared);
            }
            // Type string comes from id 1 and the Bundle from id 2; either stays null when absent.
            case 6: {
                int end = c_2.J(parcel);
                String credentialType = null;
                Bundle credentialData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        credentialType = c_2.i(parcel, header);
                    } else if (c == 2) {
                        credentialData = c_2.d(parcel, header);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                // The constructor takes the Bundle first and the string second, the reverse of the
                // field id order.
                return new Credential(credentialData, credentialType);
            }
            // Three of the strings start as empty strings rather than null, so a record missing
            // ids 1, 5 or 6 still yields non-null values for them; ids 2, 3 and 4 stay null when
            // absent.
            case 7: {
                int end = c_2.J(parcel);
                String optionType = "";
                String requestType = "";
                String protocolType = "";
                Bundle retrievalData = null;
                Bundle candidateQueryData = null;
                String requestMatcher = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            optionType = c_2.i(parcel, header);
                            break;
                        case 2:
                            retrievalData = c_2.d(parcel, header);
                            break;
                        case 3:
                            candidateQueryData = c_2.d(parcel, header);
                            break;
                        case 4:
                            requestMatcher = c_2.i(parcel, header);
                            break;
                        case 5:
                            requestType = c_2.i(parcel, header);
                            break;
                        case 6:
                            protocolType = c_2.i(parcel, header);
                            break;
                        default:
                            c_2.G(parcel, header);
                            break;
                    }
                }
                c_2.n(parcel, end);
                // Arguments follow ids 1, 2, 3, 4, 5, 6 in that order, which differs from the
                // declaration order of the locals.
                return new CredentialOption(optionType, retrievalData, candidateQueryData, requestMatcher, requestType, protocolType);
            }
            // Id 1 is read with CredentialOption.CREATOR passed to m, so the options list holds
            // CredentialOption elements; the other three fields stay null when absent.
            case 8: {
                int end = c_2.J(parcel);
                ArrayList options = null;
                Bundle data = null;
                String origin = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        options = c_2.m(parcel, header, CredentialOption.CREATOR);
                    } else if (c == 2) {
                        data = c_2.d(parcel, header);
                    } else if (c == 3) {
                        origin = c_2.i(parcel, header);
                    } else if (c == 4) {
                        // The value from h is cast to ResultReceiver; the creator passed decides
                        // what is built, so a mismatched creator would fail at this cast with
                        // ClassCastException.
                        resultReceiver = (ResultReceiver) c_2.h(parcel, header, ResultReceiver.CREATOR);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new GetCredentialRequest(options, data, origin, resultReceiver);
            }
            // A nested Credential is read under id 1 using Credential's own CREATOR, and the
            // response holds null if that id is missing.
            case 9: {
                int end = c_2.J(parcel);
                Credential credential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        c_2.G(parcel, header);
                    } else {
                        credential = (Credential) c_2.h(parcel, header, Credential.CREATOR);
                    }
                }
                c_2.n(parcel, end);
                return new GetCredentialResponse(credential);
            }
            // Reads one PendingIntent under id 1 and wraps it; type 11 uses the identical layout
            // for a different handle class.
            case 10: {
                int end = c_2.J(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        c_2.G(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) c_2.h(parcel, header, PendingIntent.CREATOR);
                    }
                }
                c_2.n(parcel, end);
                return new PendingGetCredentialHandle(pendingIntent);
            }
            // Identical to type 10 except for the class built, so the two handle types can share
            // records with the same layout.
            case 11: {
                int end = c_2.J(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        c_2.G(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) c_2.h(parcel, header, PendingIntent.CREATOR);
                    }
                }
                c_2.n(parcel, end);
                return new PendingImportCredentialsHandle(pendingIntent);
            }
            // Like type 4, every field id is passed to G and the object carries no data from the
            // record.
            case 12: {
                int end = c_2.J(parcel);
                while (parcel.dataPosition() < end) {
                    c_2.G(parcel, parcel.readInt());
                }
                c_2.n(parcel, end);
                return new RegisterExportResponse();
            }
            // elementKeys defaults to Collections.emptyList(), an immutable empty list, so a
            // record without id 5 gives a non-null list; the two byte arrays stay null when ids 1
            // or 2 are missing.
            case 13: {
                int end = c_2.J(parcel);
                List elementKeys = Collections.emptyList();
                String requestType = "";
                String protocolType = "";
                byte[] credentials = null;
                byte[] matcher = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        credentials = c_2.e(parcel, header);
                    } else if (c == 2) {
                        matcher = c_2.e(parcel, header);
                    } else if (c == 3) {
                        requestType = c_2.i(parcel, header);
                    } else if (c == 4) {
                        protocolType = c_2.i(parcel, header);
                    } else if (c == 5) {
                        elementKeys = c_2.k(parcel, header);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new RegistrationRequest(credentials, matcher, requestType, protocolType, elementKeys);
            }
            // Another data-free record: all headers go to G before the response is built.
            case 14: {
                int end = c_2.J(parcel);
                while (parcel.dataPosition() < end) {
                    c_2.G(parcel, parcel.readInt());
                }
                c_2.n(parcel, end);
                return new RegistrationResponse();
            }
            // These three classes read the Parcel in their own constructors, so there is no
            // bounded loop or n call here and the layout is whatever those constructors expect.
            case 15:
                return new LineAuthenticationConfig(parcel);
            case 16:
                return new LineAuthenticationParams(parcel);
            case 17:
                return new LineLoginResult(parcel);
            // Ids 1 and 2 are ints defaulting to 0, id 3 a PendingIntent and id 4 a message
            // string, both null when absent.
            case 18: {
                int end = c_2.J(parcel);
                PendingIntent pendingIntent = null;
                int versionCode = 0;
                int statusCode = 0;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        versionCode = c_2.A(parcel, header);
                    } else if (c == 2) {
                        statusCode = c_2.A(parcel, header);
                    } else if (c == 3) {
                        pendingIntent = (PendingIntent) c_2.h(parcel, header, PendingIntent.CREATOR);
                    } else if (c == 4) {
                        message = c_2.i(parcel, header);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                // Arguments follow the field id order 1 to 4.
                return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
            }
            // version defaults to -1, so a record without id 3 is distinguishable from one that
            // holds version 0; oldVersion defaults to 0.
            case 19: {
                int end = c_2.J(parcel);
                long version = -1;
                int oldVersion = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        name = c_2.i(parcel, header);
                    } else if (c == 2) {
                        oldVersion = c_2.A(parcel, header);
                    } else if (c == 3) {
                        // Id 3 is read through C, the only long read in this method, while ids 1
                        // and 2 use string and int readers.
                        version = c_2.C(parcel, header);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new Feature(name, oldVersion, version);
            }
            // Six fields: a string under id 1, booleans under ids 2, 3, 5 and 6, and a binder
            // under id 4; each boolean is false unless present.
            case 20: {
                int end = c_2.J(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                String name = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = c_2.i(parcel, header);
                            break;
                        case 2:
                            firstFlag = c_2.w(parcel, header);
                            break;
                        case 3:
                            secondFlag = c_2.w(parcel, header);
                            break;
                        case 4:
                            binder = c_2.z(parcel, header);
                            break;
                        case 5:
                            thirdFlag = c_2.w(parcel, header);
                            break;
                        case 6:
                            fourthFlag = c_2.w(parcel, header);
                            break;
                        default:
                            c_2.G(parcel, header);
                            break;
                    }
                }
                c_2.n(parcel, end);
                // Arguments are passed in field id order 1 to 6, so the binder sits between the
                // second and third flags.
                return new zzo(name, firstFlag, secondFlag, binder, thirdFlag, fourthFlag);
            }
            // Id 1 is a boolean, id 2 a string, ids 3 and 4 ints; all keep their zero, false or
            // null defaults when absent.
            case 21: {
                int end = c_2.J(parcel);
                boolean flag = false;
                int secondInt = 0;
                String name = null;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        flag = c_2.w(parcel, header);
                    } else if (c == 2) {
                        name = c_2.i(parcel, header);
                    } else if (c == 3) {
                        firstInt = c_2.A(parcel, header);
                    } else if (c == 4) {
                        secondInt = c_2.A(parcel, header);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                // The constructor takes the ints from ids 3 and 4 first, then the string from id
                // 2, then the boolean from id 1, reversing the id order.
                return new zzq(firstInt, secondInt, name, flag);
            }
            // Id 1 string, id 2 binder, ids 3 and 4 booleans; arguments below follow that id
            // order.
            case 22: {
                int end = c_2.J(parcel);
                boolean firstFlag = false;
                String name = null;
                IBinder binder = null;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        name = c_2.i(parcel, header);
                    } else if (c == 2) {
                        binder = c_2.z(parcel, header);
                    } else if (c == 3) {
                        firstFlag = c_2.w(parcel, header);
                    } else if (c == 4) {
                        secondFlag = c_2.w(parcel, header);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new zzs(name, binder, firstFlag, secondFlag);
            }
            // The boolean under id 1 comes before the binder under id 2, matching the
            // constructor's argument order.
            case 23: {
                int end = c_2.J(parcel);
                IBinder binder = null;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        enabled = c_2.w(parcel, header);
                    } else if (c == 2) {
                        binder = c_2.z(parcel, header);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new AdManagerAdViewOptions(enabled, binder);
            }
            // Extends the type 23 layout with a second binder under id 3, which stays null when
            // absent.
            case 24: {
                int end = c_2.J(parcel);
                IBinder binder = null;
                boolean enabled = false;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        enabled = c_2.w(parcel, header);
                    } else if (c == 2) {
                        binder = c_2.z(parcel, header);
                    } else if (c == 3) {
                        secondBinder = c_2.z(parcel, header);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new PublisherAdViewOptions(enabled, binder, secondBinder);
            }
            // Reads a fixed sequence with no headers or bounds, so values must be read in exactly
            // the order they were written; one missed or extra read shifts every field after it.
            case 25: {
                BoxingConfig config = new BoxingConfig();
                // These defaults are set on the new object before any Parcel reads.
                config.a = BoxingConfig.Mode.SINGLE_IMG;
                config.b = BoxingConfig.ViewMode.PREVIEW;
                config.l = true;
                config.m = 9;
                // An index of -1 maps to null; any other value indexes Mode.values(), so a value
                // outside that array throws ArrayIndexOutOfBoundsException.
                int modeIndex = parcel.readInt();
                config.a = modeIndex == -1 ? null : BoxingConfig.Mode.values()[modeIndex];
                int viewModeIndex = parcel.readInt();
                config.b = viewModeIndex != -1 ? BoxingConfig.ViewMode.values()[viewModeIndex] : null;
                // The crop option is read with BoxingCropOption's own class loader so the nested
                // Parcelable can be resolved; it may come back null if null was written.
                config.c = (BoxingCropOption) parcel.readParcelable(BoxingCropOption.class.getClassLoader());
                config.d = parcel.readInt();
                config.e = parcel.readInt();
                config.f = parcel.readInt();
                config.g = parcel.readInt();
                config.h = parcel.readInt();
                config.i = parcel.readInt();
                // Booleans are stored as bytes, with any non-zero byte read as true, so 0 gives
                // false and 1 or 2 give true.
                config.j = parcel.readByte() != 0;
                config.k = parcel.readByte() != 0;
                config.l = parcel.readByte() != 0;
                config.m = parcel.readInt();
                return config;
            }
            // Fixed-order layout like type 25: a Uri, two floats, then two ints, read with no
            // headers, so the order must match how they were written.
            case 26: {
                BoxingCropOption option = new BoxingCropOption();
                option.a = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                option.b = parcel.readFloat();
                option.c = parcel.readFloat();
                option.d = parcel.readInt();
                option.e = parcel.readInt();
                return option;
            }
            // Id 1 and id 3 are ints defaulting to 0, and id 2 a ParcelFileDescriptor that stays
            // null when missing.
            case 27: {
                int end = c_2.J(parcel);
                int versionCode = 0;
                ParcelFileDescriptor descriptor = null;
                int bitmapType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        versionCode = c_2.A(parcel, header);
                    } else if (c == 2) {
                        descriptor = (ParcelFileDescriptor) c_2.h(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (c == 3) {
                        bitmapType = c_2.A(parcel, header);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                return new BitmapTeleporter(versionCode, descriptor, bitmapType);
            }
            // Besides ids 1 to 4, this record takes its version from id 1000, so version and
            // status are separate fields even though both are ints.
            case 28: {
                int end = c_2.J(parcel);
                String[] columns = null;
                CursorWindow[] windows = null;
                Bundle metadata = null;
                int versionCode = 0;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        columns = c_2.j(parcel, header);
                    } else if (c == 2) {
                        windows = (CursorWindow[]) c_2.l(parcel, header, CursorWindow.CREATOR);
                    } else if (c == 3) {
                        statusCode = c_2.A(parcel, header);
                    } else if (c == 4) {
                        metadata = c_2.d(parcel, header);
                    } else if (c == 1000) {
                        versionCode = c_2.A(parcel, header);
                    } else {
                        c_2.G(parcel, header);
                    }
                }
                c_2.n(parcel, end);
                // Derived lookup state is built only after the constructor and after n, once every
                // field read is complete.
                DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
                // Map each column name to its index.
                dataHolder.c = new Bundle();
                // Bundle.putInt replaces an existing key, so if b holds the same name twice the
                // later index wins; an empty b leaves the Bundle empty.
                for (int columnIndex = 0; columnIndex < dataHolder.b.length; columnIndex++) {
                    dataHolder.c.putInt(dataHolder.b[columnIndex], columnIndex);
                }
                // Record the starting row offset of each cursor window.
                CursorWindow[] cursorWindows = dataHolder.d;
                // g gets one slot per cursor window, so zero windows give an empty array and the
                // loop below does not run.
                dataHolder.g = new int[cursorWindows.length];
                int rowOffset = 0;
                // Each slot gets the running offset before that window's rows are added; for two
                // windows starting at 0 with 10 rows and at 10 with 5 rows, g becomes {0, 10} and
                // the offset ends at 15.
                for (int windowIndex = 0; windowIndex < cursorWindows.length; windowIndex++) {
                    dataHolder.g[windowIndex] = rowOffset;
                    // shift is how far the running offset is past the window's start; with offset
                    // 10 and a window starting at 8 holding 5 rows, shift is 2 and only 3 rows are
                    // added, giving 13, while a start of 12 makes shift -2 and adds 7.
                    int shift = rowOffset - cursorWindows[windowIndex].getStartPosition();
                    rowOffset += cursorWindows[windowIndex].getNumRows() - shift;
                }
                return dataHolder;
            }
            // Every type outside 0 to 28 lands here, so PKCECode reads the Parcel in its own
            // constructor.
            default:
                return new PKCECode(parcel);
        }
    }

    /**
     * Builds an array of length i of the same class createFromParcel produces for this type; a
     * negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // The case numbers must stay aligned with createFromParcel, or arrays of one class would
        // be filled with objects of another and fail with ArrayStoreException.
        switch (this.type) {
            case 0:
                return new CreateRestoreCredentialRequest[i];
            case 1:
                return new CreateRestoreCredentialResponse[i];
            case 2:
                return new GetRestoreCredentialRequest[i];
            case 3:
                return new GetRestoreCredentialResponse[i];
            case 4:
                return new ClearRegistryRequest[i];
            case 5:
                return new ClearRegistryResponse[i];
            case 6:
                return new Credential[i];
            case 7:
                return new CredentialOption[i];
            case 8:
                return new GetCredentialRequest[i];
            case 9:
                return new GetCredentialResponse[i];
            case 10:
                return new PendingGetCredentialHandle[i];
            case 11:
                return new PendingImportCredentialsHandle[i];
            case 12:
                return new RegisterExportResponse[i];
            case 13:
                return new RegistrationRequest[i];
            case 14:
                return new RegistrationResponse[i];
            case 15:
                return new LineAuthenticationConfig[i];
            case 16:
                return new LineAuthenticationParams[i];
            case 17:
                return new LineLoginResult[i];
            case 18:
                return new ConnectionResult[i];
            case 19:
                return new Feature[i];
            case 20:
                return new zzo[i];
            case 21:
                return new zzq[i];
            case 22:
                return new zzs[i];
            case 23:
                return new AdManagerAdViewOptions[i];
            case 24:
                return new PublisherAdViewOptions[i];
            case 25:
                return new BoxingConfig[i];
            case 26:
                return new BoxingCropOption[i];
            case 27:
                return new BitmapTeleporter[i];
            case 28:
                return new DataHolder[i];
            // Matches the default branch of createFromParcel, so unknown types give PKCECode
            // arrays.
            default:
                return new PKCECode[i];
        }
    }
}
