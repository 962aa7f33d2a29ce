/*
 * Emits a form for keeping a commitment: a column with an icon-and-title header, a commitment text
 * field and a who field, then either a saved message or an optional failure message followed by a
 * row holding a secondary action and a save button. saveState drives every branch: SAVING and
 * SAVED disable both fields, SAVED replaces the buttons with the saved text, and FAILED adds an
 * error text above them. Field and save callbacks are kept in composer slots and rebuilt only when
 * a holder they capture changes. Each composer.a0() is matched by a later composer.p(true) in
 * nesting order, and each composer.X(...) by a composer.p(false).
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager

class CommitmentsSaveSection(
    val saveState: CommitmentSaveState,
    val commitmentText: yb2,
    val whoText: yb2,
    val localeManager: LocaleManager,
    val onSecondaryAction: v71,
    val onSave: k81,
) : l81 {

    /**
     * Casts its second and third arguments to f91 and Int, so any other argument types fail the
     * cast; the first argument is never read, and Unit is returned on both paths.
     */
    override fun b(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as f91
        val changed = changedArg as Int
        // Content is emitted only when composer.O returns true, otherwise composer.R() runs
        // instead. The second argument is false only when bit 0x10 of changed is set and bit 0x01
        // is clear: changed = 16 gives false, while changed = 17 or 0 gives true.
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            val modifier = o82.g
            val columnModifier = d04.G(d04.E(yd3.c(modifier, 1.0f), 24.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32.0f, 7)
            val columnPolicy = d90.a(to.c, ma.t, composer, 0)
            val columnHash = composer.U.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = to0.J(composer, columnModifier)
            // Policy, hash, locals and materialized modifier are computed before composer.a0() and
            // written through vf1.B only after the k/j0 branch; the header and button rows repeat
            // this same sequence, so a new row should keep the order.
            composer.a0()
            val inserting = composer.T
            val factory = vs1.Y
            // composer.T picks between composer.k(factory) and composer.j0(); the column reads it
            // once into inserting, while the nested rows read composer.T directly at their own a0
            // call.
            if (inserting) {
                composer.k(factory)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = ma.O
            vf1.B(setMeasurePolicy, composer, columnPolicy)
            val setLocals = ma.N
            vf1.B(setLocals, composer, columnLocals)
            val setHash = ma.P
            vf1.B(setHash, composer, columnHash)
            // vf1.v(composer) appears only in the column sequence, between the hash and modifier
            // writes; the rows write their hash through uk2.q instead.
            vf1.v(composer)
            val setModifier = ma.M
            vf1.B(setModifier, composer, columnMaterialized)

            // Header row: icon and title
            val verticalAlignment = ma.r
            val arrangement = to.a
            val headerPolicy = u23.a(arrangement, verticalAlignment, composer, 48)
            val headerHash = composer.U.hashCode()
            val headerLocals = composer.l()
            val headerMaterialized = to0.J(composer, modifier)
            composer.a0()
            if (composer.T) {
                composer.k(factory)
            } else {
                composer.j0()
            }
            vf1.B(setMeasurePolicy, composer, headerPolicy)
            vf1.B(setLocals, composer, headerLocals)
            uk2.q(headerHash, composer, setHash, composer)
            vf1.B(setModifier, composer, headerMaterialized)
            val icon = dw2.s()
            val iconModifier = yd3.j(modifier, 20.0f)
            val theme = p52.a
            uf1.a(icon, null, iconModifier, (composer.j(theme) as m52).a.a, composer, 432, 0)
            bg1.g(composer, yd3.n(8.0f))
            val title = localeManager.t("commitments.keep")
            val titleStyle = (composer.j(theme) as m52).b.h
            val titleWeight = r51.n
            xs3.b(title, null, (composer.j(theme) as m52).a.q, null, 0L, null, titleWeight, null, 0L, null, null, 0L,
                    0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
            // Matches the header row's composer.a0(), so the spacer below sits in the column
            // rather than in the header row.
            composer.p(true)
            bg1.g(composer, yd3.d(modifier, 16.0f))

            // Commitment text field
            val text = commitmentText
            // The holder's value must be a String, since the cast throws for any other type.
            val textValue = text.value as String
            val textModifier = yd3.c(modifier, 1.0f)
            val saved = CommitmentSaveState.SAVED
            val current = saveState
            val saving = CommitmentSaveState.SAVING
            // Example: SAVING or SAVED gives false, FAILED or any other state gives true; the who
            // field computes the same value separately.
            val textEnabled = current != saving && current != saved
            val textChanged = composer.f(text)
            var textCallback = composer.L()
            val empty = tc0.a
            // The stored callback is reused unless the text holder changed or the slot still holds
            // the empty marker tc0.a.
            if (textChanged || textCallback === empty) {
                // The same g5 constructor is used for both fields, differing only in the holder
                // and the tag 11 or 12.
                textCallback = g5(text, 11)
                composer.g0(textCallback)
            }
            zg1.e(textValue, textCallback as g81, textModifier, textEnabled, false, null,
                    tl1.W(-1048018224, jf0(localeManager, 14), composer), null, null, null, null, null, false, 6, 2,
                    null, null, composer, 1573248, 905969664, 7602096)
            bg1.g(composer, yd3.d(modifier, 8.0f))

            // Who field
            val who = whoText
            val whoValue = who.value as String
            val whoModifier = yd3.c(modifier, 1.0f)
            val whoEnabled = current != saving && current != saved
            val whoChanged = composer.f(who)
            var whoCallback = composer.L()
            // Same reuse rule as the text callback, keyed only on the who holder.
            if (whoChanged || whoCallback === empty) {
                whoCallback = g5(who, 12)
                composer.g0(whoCallback)
            }
            zg1.e(whoValue, whoCallback as g81, whoModifier, whoEnabled, false, null,
                    tl1.W(742709447, jf0(localeManager, 15), composer), null, null, null, null, null, true, 0, 0,
                    null, null, composer, 1573248, 12582912, 8257456)
            bg1.g(composer, yd3.d(modifier, 16.0f))

            // SAVED shows only the saved text; every other state, FAILED included, goes on to the
            // button row.
            when (current) {
                CommitmentSaveState.SAVED -> {
                    composer.X(-1216303376)
                    val savedText = localeManager.t("commitments.saved")
                    val savedStyle = (composer.j(theme) as m52).b.k
                    xs3.b(savedText, null, (composer.j(theme) as m52).a.a, null, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, savedStyle, composer, 0, 0, 131066)
                    composer.p(false)
                }
                else -> {
                    composer.X(-1216019881)
                    // Both inner branches open a group with composer.X and close it with
                    // composer.p(false), so either path leaves the same number of groups open
                    // before the button row.
                    if (current == CommitmentSaveState.FAILED) {
                        composer.X(-1216003699)
                        val failedText = localeManager.t("commitments.saveFailed")
                        val failedStyle = (composer.j(theme) as m52).b.l
                        xs3.b(failedText, null, (composer.j(theme) as m52).a.w, null, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, failedStyle, composer, 0, 0, 131066)
                        bg1.g(composer, yd3.d(modifier, 8.0f))
                        composer.p(false)
                    } else {
                        composer.X(-1215666388)
                        composer.p(false)
                    }

                    // Button row
                    val buttonsModifier = yd3.c(modifier, 1.0f)
                    val buttonsPolicy = u23.a(arrangement, ma.q, composer, 0)
                    val buttonsHash = composer.U.hashCode()
                    val buttonsLocals = composer.l()
                    val buttonsMaterialized = to0.J(composer, buttonsModifier)
                    composer.a0()
                    if (composer.T) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    vf1.B(setMeasurePolicy, composer, buttonsPolicy)
                    vf1.B(setLocals, composer, buttonsLocals)
                    uk2.q(buttonsHash, composer, setHash, composer)
                    vf1.B(setModifier, composer, buttonsMaterialized)
                    bg1.g(composer, lt1(1.0f, true))
                    val secondaryContent = tl1.W(-1731771688, gp1(localeManager, 0), composer)
                    tl1.z(onSecondaryAction, null, false, null, null, null, secondaryContent, composer, 805306368, 510)
                    bg1.g(composer, yd3.n(8.0f))
                    val save = onSave
                    // `or` does not short-circuit, so composer.f runs for all three values on
                    // every pass; a change in any one of them rebuilds the hp1 callback.
                    val saveChanged = composer.f(save) or composer.f(text) or composer.f(who)
                    var saveCallback = composer.L()
                    if (saveChanged || saveCallback === empty) {
                        saveCallback = hp1(save, text, who, 0)
                        composer.g0(saveCallback)
                    }
                    // Saving requires the text to pass the isBlank check and is blocked while a save
                    // is in progress. The who text is not checked.
                    val saveEnabled = (text.value as String).isNotBlank() && current != saving
                    tl1.j(saveCallback as v71, null, saveEnabled, null, null, null, null, null,
                            tl1.W(1752476107, h5(current, localeManager, 7), composer), composer, 805306368, 506)
                    // The first call matches the button row's composer.a0(), the second closes the
                    // composer.X group opened for the non-SAVED branch.
                    composer.p(true)
                    composer.p(false)
                }
            }
            // Closes the outer column after whichever state branch ran.
            composer.p(true)
        } else {
            // On this path nothing is emitted for the section.
            composer.R()
        }
        return Unit
    }
}
