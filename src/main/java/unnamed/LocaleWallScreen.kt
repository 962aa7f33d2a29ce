/*
 * Renders the account wall text through a composer, choosing the layout by kind. Kind 0 emits a
 * padded layout node with a SpacedArrangement of 8 and writes its measure policy, locals, key hash
 * and modifier. It then places the localized title, body and actions inside that node before
 * finishing it. Other kinds emit only the title text. Both branches skip their group when
 * shouldExecute reports nothing to redo.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.AccountAccess

/**
 * Kind 0 lays out the account wall title, body and actions in a padded column;
 * any other kind shows only the title for the current wall state.
 */
class LocaleWallScreen(
    private val localeManager: LocaleManager,
    private val accountAccess: AccountAccess?,
    private val kind: Byte,
) : (UiComposer, Int) -> Unit {

    override fun invoke(composer: UiComposer, changed: Int) {
        when (kind.toInt()) {
            0 -> {
                // The low two bits of changed feed shouldExecute; when it returns false, the
                // composer skips to the group end instead of rebuilding.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = Paddings.padding(EmptyModifier.INSTANCE, 20.0f, 16.0f)
                    val measurePolicy = ColumnLayouts.measurePolicy(SpacedArrangement(8.0f, Support(7)), UiConstants.START, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val nodeModifier = ModifierSupport.materialize(composer, modifier)
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused, and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, measurePolicy)
                    NodeUpdater.set(UiConstants.SET_LOCALS, composer, locals)
                    NodeUpdater.set(UiConstants.SET_KEY_HASH, composer, keyHash)
                    // Pending updates are applied after the key hash and before the modifier,
                    // keeping this order of writes.
                    NodeUpdater.applyPending(composer)
                    NodeUpdater.set(UiConstants.SET_MODIFIER, composer, nodeModifier)
                    // Kind 0 requires accountAccess, and a null value throws here, unlike the
                    // other branch, which falls back.
                    val title = localeManager.t(AccountWall.titleKey(accountAccess!!.wallState))
                    val themeLocal = ThemeLocals.LOCAL_THEME
                    // The theme is read from the composition local for each style and colour: the
                    // title uses primaryText and the body uses secondaryText.
                    val titleStyle = (composer.consume(themeLocal) as AppTheme).typography.titleStyle
                    TextUi.text(title, null, (composer.consume(themeLocal) as AppTheme).colors.primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, titleStyle, composer, 0, 0, 131066)
                    val body = localeManager.t("account.wall.bodyApp")
                    val bodyStyle = (composer.consume(themeLocal) as AppTheme).typography.bodyStyle
                    TextUi.text(body, null, (composer.consume(themeLocal) as AppTheme).colors.secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, bodyStyle, composer, 0, 0, 131066)
                    AccountWall.actions(localeManager, composer, LocaleManager.`$stable`)
                    // Closes the node opened by startReusableNode, so the title, body and actions
                    // above become its contents.
                    composer.finishNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Without account access, the title key falls back to the ENDED state.
                    val wallState = accountAccess?.wallState ?: AccountAccess.WallState.ENDED
                    TextUi.text(localeManager.t(AccountWall.titleKey(wallState)), null, 0L, null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
