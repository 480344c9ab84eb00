package app.image.request;

import com.bumptech.glide.request.RequestOptions;

/** The request options type that ImageRequestManager wraps every default option in. */
public class AdInfoOptions extends RequestOptions {
}
