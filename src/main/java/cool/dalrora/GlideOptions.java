package cool.dalrora;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type, as Glide's annotation processor makes it for {@link DcAppGlideModule};
 * GlideRequests keeps its options in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}
