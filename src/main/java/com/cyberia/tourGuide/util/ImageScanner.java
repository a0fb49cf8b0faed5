/*
 * Reads the device's media store to group photos into buckets keyed by bucket id, attaching a
 * thumbnail path to each image when one exists, and caches that grouping until a rescan is asked
 * for. getBuckets drives the instance side: scanImages first fills the thumbnail map, then walks
 * the image table and fills the bucket map that getBuckets copies out. The static helpers work on
 * single files or bitmaps: decoding at a reduced sample size, recompressing a file as JPEG after
 * applying its EXIF rotation, making a compressed copy, encoding a bitmap to an in-memory JPEG
 * stream, and naming a file URI for camera capture.
 */
package com.cyberia.tourGuide.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.utils.L;
import com.qiniu.utils.InputStreamAt;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.ImageBucket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 1.获取相册图片 2.load大图
 */
public class ImageScanner {

	private Context context;
	private ContentResolver resolver;
	private boolean scanned = false;
	/**
	 * Maps an image id, stored as a decimal string, to its thumbnail file path, so scanImages can
	 * look it up with the string id it reads from the image table.
	 */
	private HashMap<String, String> thumbnailPaths = new HashMap<String, String>();
	/**
	 * Keyed by the media store bucket id; it is kept between calls and emptied only by getBuckets
	 * before a rescan.
	 */
	private HashMap<String, ImageBucket> buckets = new HashMap<String, ImageBucket>();

	public List<Image> images = new ArrayList<Image>();

	public List<Image> pendingImages = new ArrayList<Image>();

	public ImageScanner(Context context) {
		this.context = context;
		resolver = context.getContentResolver();
	}

	/** 获取缩略图数据 */
	private void loadThumbnails() {
		// Thumbnail rows are loaded into thumbnailPaths before images are read, so each image's
		// thumbnail can be found by id during the same pass.
		String[] projection = new String[] { MediaStore.Images.Thumbnails._ID,
				MediaStore.Images.Thumbnails.IMAGE_ID,
				MediaStore.Images.Thumbnails.DATA };
		Cursor cursor = resolver.query(
				MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection,
				null, null, null);
		readThumbnails(cursor);
		cursor.close();
	}

	private void readThumbnails(Cursor cursor) {
		// An empty cursor leaves thumbnailPaths unchanged; if one image id has several thumbnail
		// rows, the last row read wins.
		if (cursor.moveToFirst()) {
			int imageIdColumn = cursor
					.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
			int dataColumn = cursor
					.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
			do {
				int imageId = cursor.getInt(imageIdColumn);
				String path = cursor.getString(dataColumn);
				thumbnailPaths.put("" + imageId, path);
			} while (cursor.moveToNext());
		}
	}

	private void scanImages() {
		loadThumbnails();
		// 指定要查询的uri资源
		Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		// 查询的字段
		String[] projection = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		// Newest photos come first, so each bucket's imageList ends up in date-taken order, newest
		// to oldest.
		String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " desc";

		Cursor cursor = resolver.query(IMAGE_URI, projection, null, null,
				sortOrder);

		if (cursor.moveToFirst()) {
			int imageIdColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
			int dataColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
			int bucketDisplayNameColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
			int bucketIdColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);

			do {
				// Get the field values
				String imageId = cursor.getString(imageIdColumn);
				String imagePath = cursor.getString(dataColumn);
				String bucketName = cursor.getString(bucketDisplayNameColumn);
				String bucketId = cursor.getString(bucketIdColumn);
				// The first image seen for a bucket id creates the bucket and fixes its display
				// name; later images only add to its list and count.
				ImageBucket bucket = buckets.get(bucketId);
				if (bucket == null) {
					bucket = new ImageBucket();
					buckets.put(bucketId, bucket);
					bucket.imageList = new ArrayList<Image>();
					bucket.bucketName = bucketName;
				}
				bucket.count++;
				Image image = new Image();
				image.imageId = imageId;
				// Builds a file URI from the stored path, decodes its percent escapes and parses
				// it again, so the URI holds the path characters as they appear on disk.
				image.imagePath = Uri.parse(Uri.decode(Uri.fromFile(
						new File(imagePath)).toString()));
				// Images without a thumbnail row keep whatever thumbnailPath the Image class
				// starts with.
				if (thumbnailPaths.containsKey(imageId)) {
					image.thumbnailPath = Uri.parse(Uri.decode(Uri.fromFile(
							new File(thumbnailPaths.get(imageId))).toString()));
				}
				bucket.imageList.add(image);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// Marks the cache filled, so later getBuckets(false) calls skip the query.
		scanned = true;
	}

	public List<ImageBucket> getBuckets(boolean rescan) {
		// Scanning again clears buckets first, so each image is added and counted once.
		if (rescan || (!rescan && !scanned)) {
			buckets.clear();
			scanImages();
		}
		// Buckets come back in HashMap iteration order, not sorted by name or date; the list is
		// new, but the buckets inside it are the cached objects.
		List<ImageBucket> result = new ArrayList<ImageBucket>();
		for (Map.Entry<String, ImageBucket> entry : buckets.entrySet()) {
			result.add(entry.getValue());
		}
		return result;
	}

	/**
	 * Looks up the file path of one image by its media store id; gives null when the query returns
	 * no cursor or no matching row.
	 */
	String queryImagePath(String imageId) {
		String path = null;
		String imageProjection[] = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA // The data corresponding to the
												// image
		};
		Cursor cur = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, // The
																				// "original"
																				// data
																				// table
				imageProjection, "_id=?", // We want the image with an
											// ID of imageId
				new String[] { imageId }, null);

		if (cur != null) {
			if (cur.moveToFirst()) {
				path = cur.getString(cur
						.getColumnIndex(MediaStore.Images.Media.DATA));
			}
			cur.close();
		}

		return path;
	}

	/**
	 * 缩放图片
	 * 
	 * @param context
	 * @param fileUri
	 * @param maxSize
	 */
	public static Bitmap decodeSampled(Context context, Uri fileUri, int maxSize)
			throws IOException {

		// Compute right sample size
		int scale = 0;

		// decode image size
		InputStream inputStream = context.getContentResolver()
				.openInputStream(fileUri);
		// The first pass reads only the image's width and height without allocating pixels; the
		// stream is then reopened because the first one was consumed.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(inputStream, null, options);
		inputStream.close();

		// Finds the smallest power-of-two shift that brings both sides within maxSize. Example:
		// 3000 by 2000 with maxSize 1000 gives 1500 by 1000 at shift 1, which still exceeds on
		// width, then 750 by 500 at shift 2, so inSampleSize becomes 4.
		if (options.outWidth > maxSize || options.outHeight > maxSize) {
			while (options.outWidth >> scale > maxSize
					|| options.outHeight >> scale > maxSize) {
				scale++;
			}
		} else {
			scale = 0;
		}
		inputStream = context.getContentResolver().openInputStream(fileUri);
		options.inSampleSize = (int) (1 << scale);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
		inputStream.close();

		return bitmap;
	}

	/**
	 * Compresses the image file in place, respecting its EXIF rotation.
	 * 
	 * @param filePath
	 */
	public static void compressInPlace(String filePath) {
		BitmapFactory.Options options;
		int dw = 480;
		int dh = 800;
		// get the dimensions of the bitmap
		options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;
		int ow = options.outWidth;
		int oh = options.outHeight;
		// determine the amount of compression
		int sx = 1;
		// The factor comes from the longer side, limited to 480 wide or 800 high; a 1920 by 1080
		// image gives 4. A square image is limited by the width.
		if (ow >= oh && ow > dw)
			sx = (int) (options.outWidth / (float) dw);
		else if (ow < oh && oh > dh)
			sx = (int) (options.outHeight / (float) dh);
		// A sample size of 1 decodes at full size; the guard keeps the value at least 1.
		options.inSampleSize = sx > 0 ? sx : 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		// On a null decode the method returns before opening the file for writing, so the original
		// stays as it was.
		Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
		if (bmp == null)
			return;

		// respect orientation
		Rotation rot = ImageScanner.readRotation(filePath);
		// Only the rotation is applied here; the mirrored flag from readRotation is not used by
		// this method. If rotating runs out of memory the method returns without writing.
		if (rot.degrees != 0) {
			Bitmap t = rotateBitmap(bmp, rot.degrees);
			if (t == null)
				return;
			bmp = t;
		}

		// compress
		FileOutputStream stream = null;
		try {
			// Opening the stream truncates the file, and the JPEG at quality 75 replaces the
			// original contents.
			stream = new FileOutputStream(new File(filePath));
			bmp.compress(Bitmap.CompressFormat.JPEG, 75, stream);
			stream.flush();
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Same as compressInPlace: the file at filePath is overwritten with its recompressed image.
	 */
	public static void scanFile(String filePath) {
		compressInPlace(filePath);
	}

	/**
	 * Compresses a copy of the image file, made in the image cache, and returns the copy's path,
	 * so that a photo picked from the album stays as it is. A missing file gives its own path back.
	 */
	public static String compressCopy(String filePath) {
		File source = new File(filePath);
		if (!source.isFile()) {
			return filePath;
		}
		// The copy's name depends only on the source file name, so a later copy of a file with the
		// same name overwrites this one.
		File copy = new File(ImageFileUtils.cacheDir(), "upload_" + source.getName());
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(source);
			out = new FileOutputStream(copy);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// On a read or write failure the original path is returned and the copy is not
			// compressed.
			return filePath;
		} finally {
			ImageFileUtils.close(in);
			ImageFileUtils.close(out);
		}
		// Runs only after both streams are closed, so compressInPlace reads the full copied bytes.
		compressInPlace(copy.getPath());
		return copy.getPath();
	}

	/**
	 * Reads the EXIF orientation of an image file as rotation degrees and
	 * whether the image is mirrored.
	 */
	public static Rotation readRotation(String filePath) {

		int degrees = 0;
		boolean flipHorizontal = false;

		try {
			// An unreadable file or missing tag falls back to 0 degrees and not mirrored, the same
			// result as ORIENTATION_NORMAL.
			ExifInterface exif = new ExifInterface(filePath);
			int orientationEXIF = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientationEXIF) {
			case ExifInterface.ORIENTATION_NORMAL:
				flipHorizontal = false;
				degrees = 0;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				degrees = 90;
				flipHorizontal = false;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				flipHorizontal = false;
				degrees = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				flipHorizontal = false;
				degrees = 270;
				break;
			case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
				flipHorizontal = true;
				degrees = 0;
				break;
			// The flip cases pair a mirror with a rotation; for example TRANSPOSE is reported as
			// mirrored plus 270 degrees.
			case ExifInterface.ORIENTATION_TRANSPOSE:
				flipHorizontal = true;
				degrees = 270;
				break;
			case ExifInterface.ORIENTATION_FLIP_VERTICAL:
				flipHorizontal = true;
				degrees = 180;
				break;
			case ExifInterface.ORIENTATION_TRANSVERSE:
				flipHorizontal = true;
				degrees = 90;
				break;
			case ExifInterface.ORIENTATION_UNDEFINED:
			default:
				flipHorizontal = false;
				degrees = 0;
				break;
			}
		} catch (IOException e) {
			L.w("Can't read EXIF tags from file [%s]", filePath);
			flipHorizontal = false;
		}
		return new Rotation(degrees, flipHorizontal);
	}

	/** Applies a rotation to a {@link Bitmap} */
	private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
		Matrix matrix = new Matrix();
		// Rotates about the bitmap's centre; createBitmap then sizes the result to the rotated
		// bounds, so 90 or 270 degrees swaps width and height.
		matrix.setRotate(degrees, ((float) bitmap.getWidth()) / 2,
				((float) bitmap.getHeight()) / 2);
		Bitmap rotatedBitmap = null;
		try {
			rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			rotatedBitmap.getWidth();
			rotatedBitmap.getHeight();
		} catch (OutOfMemoryError oom) {
			rotatedBitmap = null;
		}
		return rotatedBitmap;
	}

	/**
	 * Holds an EXIF orientation split into clockwise degrees (0, 90, 180 or 270) and whether the
	 * image is mirrored.
	 */
	public static class Rotation {
		public final int degrees;
		public final boolean mirrored;

		protected Rotation() {
			this.degrees = 0;
			this.mirrored = false;
		}

		protected Rotation(int degrees, boolean mirrored) {
			this.degrees = degrees;
			this.mirrored = mirrored;
		}
	}

	public static InputStream toJpegStream(Bitmap b) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		// The whole JPEG is held in memory; the returned stream reads from that byte array.
		b.compress(Bitmap.CompressFormat.JPEG, 75, stream);
		return new ByteArrayInputStream(stream.toByteArray());
	}

	public static InputStreamAt toJpegInputStreamAt(Bitmap recipeImage) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		recipeImage.compress(Bitmap.CompressFormat.JPEG, 75, stream);
		byte[] byteArray = stream.toByteArray();
		return InputStreamAt.fromByte(byteArray);
	}

	/** Create image uri for camera capture */
	public static Uri createCaptureUri() {
		// The file name is ST_ followed by the capture time down to the second, so two calls
		// within the same second give the same URI.
		String storePath = ImageFileUtils.getImageStorePath();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.CHINESE);
		String dateString = formatter.format(new Date());
		return Uri.fromFile(new File(storePath + File.separator + "ST_" + dateString + ".jpg"));
	}
}
