package app.image;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.internal.Preconditions;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;
import com.facebook.imagepipeline.request.BasePostprocessor;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Blurring postprocessor that applies an iterative box blur.
 */
public class IterativeBlurPostprocessor extends BasePostprocessor {
  /**
   * Used when only a radius is given; each extra pass strengthens the blur.
   */
  private static final int DEFAULT_ITERATIONS = 3;

  private final int iterations;
  private final int blurRadius;
  private CacheKey cacheKey;

  /**
   * Creates a blur post-processor with default number of iterations to blur.
   */
  public IterativeBlurPostprocessor(int blurRadius) {
    this(DEFAULT_ITERATIONS, blurRadius);
  }

  /**
   * Creates a blur post-processor with the specified number of iterations and blur radius.
   * @param iterations How many times should the bitmap be blurred. More iterations = more blur.
   * @param blurRadius Size of the box blur kernel.
   */
  public IterativeBlurPostprocessor(int iterations, int blurRadius) {
    // Both values must be positive; a zero or negative iteration count or radius fails here.
    Preconditions.checkArgument(iterations > 0);
    Preconditions.checkArgument(blurRadius > 0);
    this.iterations = iterations;
    this.blurRadius = blurRadius;
  }

  @Nullable
  @Override
  public CacheKey getPostprocessorCacheKey() {
    // Key is built lazily once; iterations 3 and radius 10 give "i3r10", so processors with equal
    // settings share cached results.
    if (cacheKey == null) {
      String key = String.format((Locale) null, "i%dr%d", iterations, blurRadius);
      cacheKey = new SimpleCacheKey(key);
    }
    return cacheKey;
  }

  @Override
  public void process(Bitmap bitmap) {
    // Blurs the bitmap in place, so no new bitmap is allocated.
    NativeBlurFilter.iterativeBoxBlur(bitmap, iterations, blurRadius);
  }
}
