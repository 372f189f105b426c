package com.lanbetec.blitzandapp1.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.lanbetec.blitzandapp1.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds camera and gallery chooser intents and turns the result into a downsampled, rotated PNG
 * in app-private storage.
 */
public class ImagePickerUtils {

    // Utility class methods

    /**
     * Adds to the list a copy of the given intent for each package that can handle it,
     * each copy targeted at that package.
     */
    private static List<Intent> addIntentsForPackages(Context context, List<Intent> intentList, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Each copy is pinned to one package, so the chooser lists every handler as a separate
            // entry.
            Intent targetIntent = new Intent(intent);
            targetIntent.setPackage(packageName);
            intentList.add(targetIntent);
        }

        return intentList;
    }

    /**
     * Creates {@link Intent} for picking an image from external storage.
     */
    private static Intent createPickImageIntent() {
        Intent getContentIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getContentIntent.setType("image/*");

        return getContentIntent;
    }

    /**
     * Creates {@link Intent} for capturing image using camera.
     */
    public static Intent createCameraIntent(Context context) {
        final Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra("return-data", true);

        // The authority must match a FileProvider declared for this app, or getUriForFile throws
        // IllegalArgumentException. The camera writes the full image to the temp file.
        final Uri outputFileUri = FileProvider.getUriForFile(
                context,                // Context
                "com.lanbetec.blitzandapp1.provider",   // Authority
                getTempImageFile(context)); // File

        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

        return takePhotoIntent;
    }

    /**
     * Decodes a {@link Bitmap} from the supplied Uri using the given sample size.
     *
     * @param uri Uri to {@link Bitmap}
     * @return decoded bitmap
     * @throws IOException if the Uri cannot be opened
     */
    private static Bitmap decodeSampledBitmap(Context context, Uri uri, int sampleSize)
            throws IOException {

        InputStream imageStream;
        imageStream = context.getContentResolver().openInputStream(uri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels. It consumes the
        // stream, so the stream is reopened for the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, options);
        // The decoder rounds inSampleSize down to a power of two. For example, 10 acts as 8, 5 as
        // 4 and 3 as 2.
        options.inSampleSize = sampleSize;
        imageStream.close();

        imageStream = context.getContentResolver().openInputStream(uri);
        options.inJustDecodeBounds = false;

        try {
            return BitmapFactory.decodeStream(imageStream, null, options);
        } finally {
            imageStream.close();
        }
    }

    /**
     * Returns true only when the result is OK and the image was decoded, rotated and saved. A
     * cancelled result or an IOException returns false.
     */
    public static boolean handleImageResult(Context context, int resultCode, Intent data, String photoName) {
        File photoFile = getTempImageFile(context);

        if (resultCode == Activity.RESULT_OK) {

            // Treated as a camera result when data or its Uri is null, or when the Uri contains
            // the temp file path. Otherwise the picked Uri is used.
            boolean isCamera = !((data != null && data.getData() != null)
                    && (!data.getData().toString().contains(photoFile.toString())));

            Uri photoUri = isCamera ? FileProvider.getUriForFile(context, "com.lanbetec.blitzandapp1.provider", photoFile) : data.getData();

            try {
                // Decode with the coarsest sample size that still gives a width of at least 400 pixels
                Bitmap decodeBitmap = decodeBitmapForWidth(context, photoUri);

                final int imageRotation = getImageRotation(context, photoUri);
                final Bitmap bitmap = rotateBitmap(decodeBitmap, imageRotation);

                // Overwrites any existing file of that name in the app's private files directory.
                return saveBitmapToFile(bitmap,context,photoName);
            } catch (IOException e) {
                return false;
            }
        }

        return false;
    }

    public static String getFilePath(Context context, String filename) {
        // This is the same directory that openFileOutput writes to in saveBitmapToFile.
        return context.getFilesDir().getAbsolutePath() + "/" + filename;
    }

    /**
     * Try different bitmap sizes until we get bitmap with proper size
     *
     * @return decoded bitmap
     * @throws IOException if the Uri cannot be opened
     */
    private static Bitmap decodeBitmapForWidth(Context context, Uri photoUri)
            throws IOException {
        // Worked example for a 3000 px wide image: 10 acts as 8 and gives 375 px, 8 also gives
        // 375, and 5 acts as 4 and gives 750, so the loop stops. If even sample size 1 is under
        // 400 px, that full-size decode is returned.
        int[] ratioOptions = {10, 8, 5, 3, 2, 1};
        int currentOptionIndex = 0;
        Bitmap decoded;

        // Try each sample size, coarsest first, until the width reaches 400 pixels
        do {
            decoded = decodeSampledBitmap(context, photoUri, ratioOptions[currentOptionIndex]);
            if (decoded == null) {
                throw new IOException("Unable to decode image");
            }
            currentOptionIndex++;

        } while (decoded.getWidth() < 400 && currentOptionIndex < ratioOptions.length);

        return decoded;
    }

    /**
     * Create a chooser intent to select the source to get image from.<br/>
     * The source can be camera's (ACTION_IMAGE_CAPTURE) or gallery's (ACTION_PICK).<br/>
     * All possible sources are added to the intent chooser.<br/>
     * Photo pick action intent will be added to chooser intents
     *
     * @param context  used to access Camera APIs
     * @param includePicker if you want to include gallery apps as intents
     * @param includeCamera if you want to include camera apps as intents
     * @return chooser intent, or null if no app can handle the selected sources
     */
    public static Intent createChooserIntent(Context context, boolean includePicker, boolean includeCamera) throws NullPointerException {
        final List<Intent> intentList = new ArrayList<>();

        if (includePicker) {
            Intent pickIntent = createPickImageIntent();
            addIntentsForPackages(context, intentList, pickIntent);
        }

        if (includeCamera) {
            Intent takePhotoIntent = createCameraIntent(context);
            addIntentsForPackages(context, intentList, takePhotoIntent);
        }

        Intent chooserIntent = null;

        // The last collected intent becomes the chooser's main target and the rest become initial
        // intents. The result is null when nothing matched.
        if (intentList.size() > 0) {
            chooserIntent = Intent.createChooser(
                    intentList.remove(intentList.size() - 1),
                    context.getString(R.string.pick_image));
            chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    intentList.toArray(new Parcelable[intentList.size()]));
        }

        return chooserIntent;
    }

    /**
     * Get the rotation of the image at the given Uri.
     */
    private static int getImageRotation(Context context, Uri photoUri) {
        int rotation = readExifRotation(context, photoUri);

        return rotation;
    }

    /**
     * Reads the rotation from the image's EXIF orientation, falling back to the media store
     * when the orientation is undefined.
     */
    private static int readExifRotation(Context context, Uri photoUri) {
        int rotation = 0;

        try {
            // Check for image rotation
            context.getContentResolver().notifyChange(photoUri, null);

            InputStream exifStream = context.getContentResolver().openInputStream(photoUri);
            ExifInterface exif;
            try {
                exif = new ExifInterface(exifStream);
            } finally {
                exifStream.close();
            }
            // A missing tag defaults to 1, normal orientation, which gives 0. Flipped or
            // transposed orientations also give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;

                // Only an undefined orientation falls back to the media store column.
                case ExifInterface.ORIENTATION_UNDEFINED:
                    rotation = queryMediaRotation(context, photoUri);
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as an unopenable stream, leaves the rotation at 0.
            e.printStackTrace();
        }

        return rotation;
    }

    /**
     * Reads the rotation from the media store's orientation column.
     *
     * @return rotation of the image, or 0 if not known
     */
    @SuppressWarnings("ConstantConditions")
    public static int queryMediaRotation(Context context, Uri uri) {
        Cursor cursor = null;
        int rotation = 0;

        try {
            cursor = context.getContentResolver().query(
                    uri,
                    new String[]{MediaStore.Images.ImageColumns.ORIENTATION},
                    null,
                    null,
                    null);

            // An empty result or a failed query keeps the rotation at 0. The cursor is closed on
            // every path.
            if (cursor != null && cursor.moveToFirst()) {
                rotation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
            }
        } catch (Exception e) {
            // Rotation stays 0 when the query fails
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return rotation;
    }

    /**
     * Returns the file in which the camera app saves the image.
     *
     * @return image file
     */
    private static File getTempImageFile(Context context) {
        File imageFile;

        if (isExternalStorageMounted()) {
            imageFile = new File(context.getExternalCacheDir(), "tempImage");
        } else {
            imageFile = new File(context.getFilesDir(), "tempImage");
        }

        // Makes sure the parent directory exists before the camera app writes to the file.
        imageFile.getParentFile().mkdirs();
        return imageFile;
    }

    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Rotate mBitmap based on rotation value.<br/>
     * If rotation equals 90, 180, or 270 degrees, mBitmap will rotate accordingly.
     *
     * @param bitmap mBitmap to rotate
     * @param rotation value of rotation, i.e. 0, 90, 180, 270
     * @return rotated mBitmap
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Bitmap rotatedBitmap = bitmap;

        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);

            // The bitmap is sized to the rotated bounds, so a 400x300 image becomes 300x400 at 90
            // degrees. Passing true filters the pixels while rotating.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return rotatedBitmap;
    }

    private static boolean saveBitmapToFile(Bitmap bitmap, Context context, String filename) {
        try {
            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
