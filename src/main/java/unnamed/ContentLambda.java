/*
 * Composable content callback with two modes over one key, text style and content. Mode 0 provides
 * them through ContentColorProviders, with the content wrapped in a lambda remembered under a
 * fixed key. Any other mode passes them straight to OutlinedIcons.provide. Both modes run only
 * when composer.shouldExecute agrees, and otherwise skip to the group end.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda implements Combiner {

  public final byte mode;

  public final long key;

  public final TextStyleSpec modifier;

  public final ComposableContent content;

  public ContentLambda(long key, TextStyleSpec modifier, ComposableContent content, byte mode) {
    super();
    this.mode = mode;
    this.key = key;
    this.modifier = modifier;
    this.content = content;
  }

  @Override
  public final Object combine(Object p1, Object p2) {
    Composer composer;
    Integer num;
    switch (mode) {
      case 0:
        composer = (Composer) p1;
        num = (Integer) p2;
        num.intValue();
        if (composer.shouldExecute(num & 0x1, (num & 0x3) != 2)) {
          ContentColorProviders.provide(
              key, modifier,
              ComposableLambdas.rememberLambda(-1767363041, new ContentWrapperLambda(content, (byte) 6),
                  composer), composer, 384);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      default:
        composer = (Composer) p1;
        num = (Integer) p2;
        num.intValue();
        if (composer.shouldExecute(num & 0x1, (num & 0x3) != 2)) {
          OutlinedIcons.provide(key, modifier, content, composer, 0);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }
}
