/*
 * Builds WindowInsets on the platform through a mutable platformInsets value. It starts from a
 * consumed instance obtained through reflection, or from an existing InsetsCompat. Setters either
 * replace system-window insets on that value or store stable insets. build applies the pending
 * inset types and wraps the platform insets in an InsetsCompat. It also copies over the stored
 * type, stable, overlay and cutout values.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class InsetsConsumerApi20 extends InsetsBuilder {
   public EdgeInsets stableInsets;
   public WindowInsets platformInsets;
   public static Field consumedField = null;
   /**
    * The fetched flags let each reflective lookup run only once, even when it fails and the cached
    * value stays null.
    */
   public static boolean consumedFieldFetched = false;
   public static Constructor rectConstructor = null;
   public static boolean rectConstructorFetched = false;

   public InsetsConsumerApi20() {
      this.platformInsets = createConsumedInsets();
   }

   public InsetsConsumerApi20(InsetsCompat consumer) {
      super(consumer);
      this.platformInsets = consumer.toWindowInsets();
   }

   // Looks up WindowInsets.CONSUMED, falling back to the Rect constructor, through reflection.
   private static WindowInsets createConsumedInsets() {
      if (!consumedFieldFetched) {
         try {
            consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
         } catch (ReflectiveOperationException e) {
         }

         consumedFieldFetched = true;
      }

      Field field = consumedField;
      if (field != null) {
         try {
            WindowInsets consumed = (WindowInsets)field.get(null);
            if (consumed != null) {
               // Wraps the shared CONSUMED instance in a new WindowInsets instead of returning the
               // static one directly.
               return new WindowInsets(consumed);
            }
         } catch (ReflectiveOperationException e) {
         }
      }

      if (!rectConstructorFetched) {
         try {
            Class[] parameterTypes = new Class[]{Rect.class};
            rectConstructor = WindowInsets.class.getConstructor(parameterTypes);
         } catch (ReflectiveOperationException e) {
         }

         rectConstructorFetched = true;
      }

      Constructor constructor = rectConstructor;
      if (constructor != null) {
         try {
            return (WindowInsets)constructor.newInstance(new Rect());
         } catch (ReflectiveOperationException e) {
         }
      }

      // Reached when both reflective paths fail. platformInsets is then null, and
      // setSystemWindowInsets does nothing.
      return null;
   }

   @Override
   public InsetsCompat build() {
      // Must run before typeInsets is read, so the pending inset types are in place before they
      // are copied into the impl.
      applyInsetTypes();
      InsetsCompat compat = InsetsCompat.wrap(null, this.platformInsets);
      EdgeInsets[] typeInsets = this.typeInsets;
      InsetsImpl impl = compat.impl;
      impl.setTypeInsets(typeInsets);
      impl.setStableInsets(this.stableInsets);
      // Root insets are always cleared on the built result rather than carried over.
      impl.setRootInsets(null);
      impl.setOverlayInsets(this.overlayInsets);
      impl.setOverlayCutout(this.overlayCutout);
      return compat;
   }

   @Override
   public void setStableInsets(EdgeInsets insets) {
      this.stableInsets = insets;
   }

   @Override
   public void setSystemWindowInsets(EdgeInsets insets) {
      WindowInsets current = this.platformInsets;
      // Without a platform value there is nothing to replace, so the call is skipped.
      if (current != null) {
         this.platformInsets = current.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
      }
   }
}
