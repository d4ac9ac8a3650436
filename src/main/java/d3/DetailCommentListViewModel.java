package d3;

import com.bumptech.glide.load.ImageHeaderParser;

/**
 * Glide's ImageHeaderParser under the name the image readers use: reads an image's type and EXIF
 * orientation from its header.
 */
public interface DetailCommentListViewModel extends ImageHeaderParser {
}
