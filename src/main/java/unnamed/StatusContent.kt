/*
 * The composable body has two layouts, picked by variant. Variant 0 shows one line of text: the
 * localized "common.loading" string while loading, and text otherwise. Variant 1 emits a row node
 * by hand, then draws an 18-unit icon, an 8-unit spacer and text at 15 sp. Its icon is a loading
 * icon while loading, and otherwise a vector built on first use and kept in FilledGraphicEq.icon.
 * Both variants skip their content when composer.skipping returns false.
 */
package unnamed

import ai.synelor.app.data.locale.LocalLocale
import ai.synelor.app.data.locale.LocaleManager

class StatusContent(
    val variant: Byte,
    val text: String,
    val loading: Boolean
) : Lambda2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val variant = this.variant
        val done = Unit
        val loading = this.loading
        when (variant.toInt()) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    val label: String
                    if (loading) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // composer can tell the two branches apart when loading changes. Only the
                        // loading branch reads LocalLocale.
                        composer.startReplaceGroup(1783720873)
                        label = (composer.consume(LocalLocale) as LocaleManager).t("common.loading")
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1783721665)
                        composer.end(false)
                        label = text
                    }
                    Texts.text(
                        label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        composer, 0, 24960, 241662
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.skipping(changed and 1, (changed and 3) != 2)) {
                    val modifier = EmptyModifier.INSTANCE
                    // Padding of 20 and 10 goes on the base modifier, and the row uses
                    // Arrangements.Start with vertical centering.
                    val padded = PaddingModifiers.padding(modifier, 20.0f, 10.0f)
                    val alignment = LayoutConstants.CenterVertically
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.Start, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    // A node is created when the composer is inserting and reused otherwise. The
                    // measure policy, local map and key hash are set before reconcile, and the
                    // materialized modifier after it. The node is closed by composer.end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.Constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(LayoutConstants.SetMeasurePolicy, composer, measurePolicy)
                    NodeUpdater.set(LayoutConstants.SetLocalMap, composer, localMap)
                    NodeUpdater.set(LayoutConstants.SetCompositeKeyHash, composer, keyHash)
                    NodeUpdater.reconcile(composer)
                    NodeUpdater.set(LayoutConstants.SetModifier, composer, materialized)
                    val icon: ImageVector
                    if (loading) {
                        icon = LoadingIcons.icon()
                    } else {
                        val cached = FilledGraphicEq.icon
                        // The vector is built only while FilledGraphicEq.icon is null, so later
                        // non-loading compositions reuse the stored object.
                        if (cached == null) {
                            // Built once, then cached.
                            val builder = ImageVectorBuilder(
                                "Filled.GraphicEq", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                            )
                            val fill = SolidFill(-72057594037927936L)
                            val path = VectorPathBuilder(1.toByte())
                            // The icon has five subpaths, each begun by moveTo, inside the 24-unit
                            // box given to the builder. For example, the third runs from (3,14) to
                            // (5,14), then to (5,10), then to (3,10), and back to (3,14), closing
                            // a rectangle 2 wide and 4 tall.
                            path.moveTo(7.0f, 18.0f)
                            path.horizontalLineBy(2.0f)
                            path.lineTo(9.0f, 6.0f)
                            PathSegments.append(path, 7.0f, 6.0f, 12.0f)
                            path.moveTo(11.0f, 22.0f)
                            path.horizontalLineBy(2.0f)
                            path.lineTo(13.0f, 2.0f)
                            path.horizontalLineBy(-2.0f)
                            path.verticalLineBy(20.0f)
                            path.close()
                            path.moveTo(3.0f, 14.0f)
                            path.horizontalLineBy(2.0f)
                            path.verticalLineBy(-4.0f)
                            path.lineTo(3.0f, 10.0f)
                            path.verticalLineBy(4.0f)
                            path.close()
                            path.moveTo(15.0f, 18.0f)
                            path.horizontalLineBy(2.0f)
                            path.lineTo(17.0f, 6.0f)
                            path.horizontalLineBy(-2.0f)
                            path.verticalLineBy(12.0f)
                            path.close()
                            path.moveTo(19.0f, 10.0f)
                            path.verticalLineBy(4.0f)
                            path.horizontalLineBy(2.0f)
                            path.verticalLineBy(-4.0f)
                            path.horizontalLineBy(-2.0f)
                            path.close()
                            ImageVectorBuilder.addPath(builder, path.nodes, fill)
                            icon = builder.build()
                            FilledGraphicEq.icon = icon
                        } else {
                            icon = cached
                        }
                    }
                    // The icon's size 18 is applied to the unpadded base modifier, not to the
                    // padded one.
                    IconView.draw(icon, null, SizeModifiers.size(modifier, 18.0f), -4294967296L, composer, 3504, 0)
                    Spacers.spacer(composer, SizeModifiers.width(8.0f))
                    val weight = FontWeights.LABEL
                    val fontSize = TextUnits.sp(15)
                    // The text is styled with FontWeights.LABEL at 15 sp. Unlike variant 0, it
                    // always shows text, even while loading.
                    Texts.text(
                        text, null, -4294967296L, null, fontSize, null, weight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1597824, 0, 262058
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
        }
    }
}
