/*
 * Shows the label of one dialog or action button as a three-argument composable lambda. The byte
 * given to the constructor is a val, so one instance always runs the same one of 29 numbered
 * branches, or the fallback. Each branch casts its three untyped arguments and asks the composer
 * through shouldCompose whether to emit. It then either emits localized text, sometimes after an
 * icon and a spacer, or calls skipGroup. Labels come from localeManager.t with a fixed key, and
 * some branches read AppTheme from ThemeLocals.THEME for a color or text style. Several variants
 * repeat the same key, and variant 28 reaches its label through a private helper instead of an
 * inline branch.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager

/**
 * Renders the content of a dialog or action button; [variant] selects which label is shown.
 */
class DialogButtonContent(@JvmField val localeManager: LocaleManager, @JvmField val variant: Byte) : ComposeFunction3 {

    /**
     * The variant picks one label. Most variants need a ContentRowScope; variant 1 needs a
     * ContentColumnScope and variant 17 a ContentBoxScope. Any other scope type, or a non-Int
     * flagsArg, throws ClassCastException. Variants outside 0 to 28, including negative bytes,
     * fall to the else branch. The result is always Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // The field is read into a local once, so the whole when dispatches on one value, and
        // widening the byte to Int keeps its sign.
        val variant = this.variant
        // This is read for every call but used only by the icon branches 9 to 12, as the base that
        // their icon size modifier is built on.
        val emptyModifier = UiModifier.EMPTY
        // Every inline branch ends by yielding this same Unit value, and the helper for variant 28
        // returns Unit too, so invoke's result never depends on the variant.
        val done = Unit
        // Copied to a local so every branch calls t on the same instance; each key is passed as a
        // literal and the shown text is whatever t returns for it.
        val localeManager = this.localeManager
        return when (variant.toInt()) {
            0 -> {
                // The casts run before shouldCompose is asked, so a wrong composer, a non-Int
                // flags value or a scope of the wrong type fails even on a call that would only
                // have skipped.
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                // Only bits 0 and 4 of flags are read. Flags 16 gives shouldCompose(0, false)
                // because 16 and 0x11 is 16. Flags 17 gives (1, true) because 17 and 0x11 is 17,
                // which differs from 16. Flags 0 gives (0, true).
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // No color, modifier or style is passed, so this label takes the defaults of
                    // TextComposables.text; the plain label branches all repeat this same argument
                    // list with only the key changed.
                    TextComposables.text(localeManager.t("common.ok"), null, 0L, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    // Taken when shouldCompose returns false; skipGroup is called in place of
                    // emitting, and every branch pairs its emit with this same else.
                    composer.skipGroup()
                }
                done
            }
            // The only branch cast to ContentColumnScope, and it shows the assessments description
            // key rather than a button caption.
            1 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentColumnScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    val label = localeManager.t("assessments.description")
                    // ThemeLocals.THEME is kept in themeKey and read twice, once for the body text
                    // style and once for the body text color.
                    val themeKey = ThemeLocals.THEME
                    val style = (composer.readLocal(themeKey) as AppTheme).typography.body
                    TextComposables.text(label, null, (composer.readLocal(themeKey) as AppTheme).colors.bodyText, null,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // Unlike the other branches, the color here is a Long literal rather than a value read
            // from AppTheme, so it does not change with the theme's colors.
            2 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // The style starts from the theme's label style and is copied with
                    // FontWeightSpec.ACCENT and TextUnits.sp(1.5); the other copyWith arguments
                    // are zeros and nulls taken as they stand.
                    TextComposables.text(localeManager.t("chat.nudgeMe"), null, -14734722827550720L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyleSpec.copyWith((composer.readLocal(ThemeLocals.THEME) as AppTheme).typography.label, 0L,
                            0L, FontWeightSpec.ACCENT, null, null, TextUnits.sp(1.5), 0L, null, 16777083),
                        composer, 0, 0, 131066)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // This gives the same output as variant 21, since both pass the common.save key with
            // default text arguments.
            3 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.save"), null, 0L, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // Variants 4, 6, 15, 16, 19, 20 and 22 render common.cancel with identical arguments,
            // and variant 28 does the same through renderCancelLabel; each is a separate copy, so
            // editing one leaves the others unchanged.
            4 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.cancel"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // Variant 23 shows the same common.delete key, but this branch alone colors it with
            // the theme's error color.
            5 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.delete"), null,
                        (composer.readLocal(ThemeLocals.THEME) as AppTheme).colors.error, null, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipGroup()
                }
                done
            }
            6 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.cancel"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // This branch uses the theme's label style with no explicit color, whereas variant 8
            // adds the secondary text color to that same style.
            7 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("chat.promote.accept"), null, 0L, null, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        (composer.readLocal(ThemeLocals.THEME) as AppTheme).typography.label, composer, 0, 0, 131070)
                } else {
                    composer.skipGroup()
                }
                done
            }
            8 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // The dismiss label pairs with variant 7's accept label, and both use the
                    // theme's label style.
                    val label = localeManager.t("chat.promote.dismiss")
                    val themeKey = ThemeLocals.THEME
                    val style = (composer.readLocal(themeKey) as AppTheme).typography.label
                    TextComposables.text(label, null, (composer.readLocal(themeKey) as AppTheme).colors.secondaryText,
                        null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // Branches 9 to 12 emit an icon, a spacer of width 4.0f and then the text, in that
            // order. Variants 9 and 10 size the icon at 14.0f, while variants 11 and 12 size it at
            // 16.0f.
            9 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    // The icon's size modifier is built on emptyModifier, while the spacer builds
                    // its width modifier on its own without it.
                    IconComposables.icon(CheckIcon.get(), null, SizeModifiers.size(emptyModifier, 14.0f), 0L, composer,
                        432, 8)
                    SpacerComposables.spacer(composer, SizeModifiers.width(4.0f))
                    TextComposables.text(localeManager.t("commitments.done"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            10 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    IconComposables.icon(CloseIcon.get(), null, SizeModifiers.size(emptyModifier, 14.0f), 0L, composer,
                        432, 8)
                    SpacerComposables.spacer(composer, SizeModifiers.width(4.0f))
                    TextComposables.text(localeManager.t("commitments.notNow"), null, 0L, null, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // The icon comes from UiBuilders.editIcon() rather than from a get() call as in the
            // other icon branches.
            11 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    IconComposables.icon(UiBuilders.editIcon(), null, SizeModifiers.size(emptyModifier, 16.0f), 0L,
                        composer, 432, 8)
                    SpacerComposables.spacer(composer, SizeModifiers.width(4.0f))
                    TextComposables.text(localeManager.t("mobile.session.rename"), null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // This shows the same contacts.delete key as variant 14, but with a 16.0f delete icon
            // in front of it.
            12 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    IconComposables.icon(DeleteIcon.get(), null, SizeModifiers.size(emptyModifier, 16.0f), 0L,
                        composer, 432, 8)
                    SpacerComposables.spacer(composer, SizeModifiers.width(4.0f))
                    TextComposables.text(localeManager.t("contacts.delete"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // The retry label uses default styling, like the other plain text branches.
            13 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("chat.actions.tryAgain"), null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            14 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("contacts.delete"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // This gives the same output as variant 4; see that branch for the full list of cancel
            // variants.
            15 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.cancel"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // Another identical cancel label, kept as its own branch.
            16 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.cancel"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // The only branch cast to ContentBoxScope, and the only one that gives the text a
            // modifier.
            17 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentBoxScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    val label = localeManager.t("contacts.subtitle")
                    val themeKey = ThemeLocals.THEME
                    val style = (composer.readLocal(themeKey) as AppTheme).typography.body
                    val color = (composer.readLocal(themeKey) as AppTheme).colors.secondaryText
                    // The padding is built on UiModifier.EMPTY directly, which is the same
                    // constant the emptyModifier local holds.
                    TextComposables.text(label, UiBuilders.padding(UiModifier.EMPTY, 0.0f, 0.0f, 0.0f, 8.0f, 7), color,
                        null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // The contacts.create key, with default styling.
            18 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("contacts.create"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            19 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.cancel"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            20 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.cancel"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // This repeats variant 3's common.save label exactly.
            21 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.save"), null, 0L, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            22 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.cancel"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // The same key as variant 5, but without the error color, so the text takes the
            // default color.
            23 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.delete"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // This repeats variant 0's common.ok label exactly.
            24 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.ok"), null, 0L, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // The common.clear key, with default styling.
            25 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("common.clear"), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // Variants 26 and 27 differ only in their key, journal.downloadEntries and
            // journal.downloadTable.
            26 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("journal.downloadEntries"), null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            27 -> {
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("journal.downloadTable"), null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
            // This variant hands all three arguments to renderCancelLabel, which shows the same
            // common.cancel label as variant 4 and returns Unit.
            28 -> renderCancelLabel(scopeArg, composerArg, flagsArg)
            else -> {
                // Reached for every variant value the cases above do not match, and it shows the
                // journal.answerAdd key.
                val composer = composerArg as ComposeContext
                val flags = flagsArg as Int
                scopeArg as ContentRowScope
                if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.text(localeManager.t("journal.answerAdd"), null, 0L, null, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipGroup()
                }
                done
            }
        }
    }

    /**
     * This follows the same contract as invoke's row-scoped branches. The scope must be a
     * ContentRowScope and the flags an Int. It always returns Unit.
     */
    private fun renderCancelLabel(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // The casts happen in the same order as in the inline branches, composer then flags then
        // scope, so failures surface in the same order.
        val composer = composerArg as ComposeContext
        val flags = flagsArg as Int
        scopeArg as ContentRowScope
        // This is the same bit test as in invoke: flags 17 leads to composing, while flags 16
        // passes 0 and false.
        if (composer.shouldCompose(flags and 1, (flags and 0x11) != 16)) {
            TextComposables.text(localeManager.t("common.cancel"), null, 0L, null, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipGroup()
        }
        // A literal Unit is returned here, matching the done value that the inline branches yield.
        return Unit
    }

}
