/*
 * Compose content lambda with two behaviors, fixed by the constructor that ran. Mode 0 lays out
 * one invitation: a padded row with a weighted column holding the email and a status line (a
 * colored badge plus an optional creation time), then a first text button shown only for pending
 * invitations and a second text button always shown. Mode 1 draws an icon action from a graphic, a
 * color, a label and an action. Each branch casts the shared Object fields content and data
 * differently, so each constructor works only with its own branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ai.synelor.app.data.model.Invitation;
import kotlin.jvm.internal.Intrinsics;

public final class InvitationCardContent implements Function2 {
    /**
     * 0 selects the invitation layout, 1 the icon action; invoke treats any value other than 0 as
     * the icon action.
     */
    public final byte mode;
    /**
     * Holds an Invitation in mode 0 and an IconGraphic in mode 1.
     */
    public final Object content;
    public final ComposeLambda action;
    /**
     * Holds the second button's callback in mode 0 and the label string in mode 1.
     */
    public final Object data;
    /**
     * Badge color in mode 0; the color passed to iconAction in mode 1.
     */
    public final long color;

    /**
     * Builds mode 1; content, color, data and action become iconAction's graphic, color, label and
     * click arguments.
     */
    public InvitationCardContent(IconGraphic content, long color, String data, ComposeLambda action, int flags) {
        this.mode = 1;
        this.content = content;
        this.color = color;
        this.data = data;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    Invitation invitation = (Invitation) content;
                    ComposeLambda secondaryAction = (ComposeLambda) data;
                    ComposerImpl composer = (ComposerImpl) obj;
                    int intValue = (Integer) p1;
                    // Nothing is emitted unless this check on the changed bits passes; otherwise
                    // skipToGroupEnd keeps the earlier output.
                    if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        ModifierChain padded = PaddingModifiers.padding(modifier, 16.0F);
                        VerticalAlignment centerVertically = ComposeDefaults.centerVertically;
                        HorizontalArrangement start = Arrangements.start;
                        // Outer row: the details column first, then the buttons, all centered
                        // vertically.
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.U);
                        LocalValueMap locals = composer.l();
                        ModifierChain rowModifier = UiFunctions.materialize(composer, padded);
                        // Every node here follows the same order: create it on insert or reuse it
                        // on recomposition, then set the measure policy, locals, key hash and
                        // modifier.
                        composer.startReusableNode();
                        boolean inserting = composer.inserting;
                        NodeConstructor constructor = NodeConstructors.layoutNode;
                        if (inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater setMeasurePolicy = ComposeDefaults.setMeasurePolicy;
                        NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater setLocalMap = ComposeDefaults.setLocalMap;
                        NodeUpdates.set(setLocalMap, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater setCompositeKeyHash = ComposeDefaults.setCompositeKeyHash;
                        NodeUpdates.set(setCompositeKeyHash, composer, keyHashValue);
                        NodeUpdates.syncKeyHash(composer);
                        NodeUpdater setModifier = ComposeDefaults.setModifier;
                        NodeUpdates.set(setModifier, composer, rowModifier);
                        // Weight 1 with fill true lets the column take the width the buttons leave
                        // free.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, ComposeDefaults.start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.U);
                        LocalValueMap columnLocals = composer.l();
                        ModifierChain columnModifier = UiFunctions.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdates.set(setLocalMap, composer, columnLocals);
                        KeyHashes.update(columnKeyHash, composer, setCompositeKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, columnModifier);
                        String email = invitation.getEmail();
                        ThemeLocal theme = ThemeLocals.theme;
                        // Theme values are read from the theme composition local each time one is
                        // needed.
                        TextStyle bodyStyle = ((ThemeValues) composer.consume(theme)).typography.bodyStyle;
                        TextComponent.text(email, null, ((ThemeValues) composer.consume(theme)).colors.primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        SpacerComponent.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                        // Status line: the badge surface, then the creation time when present.
                        RowMeasurePolicy statusPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
                        int statusKeyHash = Long.hashCode(composer.U);
                        LocalValueMap statusLocals = composer.l();
                        ModifierChain statusModifier = UiFunctions.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, statusPolicy);
                        NodeUpdates.set(setLocalMap, composer, statusLocals);
                        KeyHashes.update(statusKeyHash, composer, setCompositeKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, statusModifier);
                        ShapeStyle smallShape = ((ThemeValues) composer.consume(theme)).shapes.small;
                        long color = this.color;
                        // The badge background is the color at 15% alpha; BadgeContent draws the
                        // invitation's badge inside it.
                        SurfaceComponent.surface(null, smallShape, ColorUtils.withAlpha(0.15F, color), 0L, 0.0F, 0.0F, null,
                                ComposableLambdas.remember(338925469, new BadgeContent(invitation, color, (byte) 0), composer), composer, 12582912, 121);
                        // A null creation time leaves out both the spacer and the text; the empty
                        // replace group keeps the structure matching the other branch.
                        if (invitation.getCreatedAt() != null) {
                            composer.startReplaceGroup(-53403599);
                            SpacerComponent.spacer(composer, SizeModifiers.width(8.0F));
                            String createdAt = invitation.getCreatedAt();
                            TextStyle smallStyle = ((ThemeValues) composer.consume(theme)).typography.smallStyle;
                            TextComponent.text(createdAt, null, ((ThemeValues) composer.consume(theme)).colors.secondaryText, null, 0L, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, smallStyle, composer, 0, 0, 131066);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-53072054);
                            composer.end(false);
                        }
                        // Closes the status row and then the details column; the buttons that
                        // follow belong to the outer row.
                        composer.end(true);
                        composer.end(true);
                        // areEqual is null-safe, so a null status counts as not pending and shows
                        // no first button; the match is case-sensitive.
                        if (Intrinsics.areEqual(invitation.getStatus(), "pending")) {
                            composer.startReplaceGroup(779091556);
                            // The button content is built once, on first use, and cached in a
                            // static field that every card shares.
                            ComposableContent resendContent = InvitationSingletons.resendButtonContent;
                            if (resendContent == null) {
                                ButtonLabelContent label = new ButtonLabelContent((byte) 20);
                                resendContent = InvitationSingletons.resendButtonContent = new ComposableContent(-444144167, false, label);
                            }
                            // The first button runs action.
                            ButtonComponent.textButton(this.action, null, false, null, null, resendContent, composer, 1572864, 62);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(779441360);
                            composer.end(false);
                        }
                        // The second button runs the callback stored in data and is shown for
                        // every status.
                        ComposableContent deleteContent = InvitationSingletons.deleteButtonContent;
                        if (deleteContent == null) {
                            ButtonLabelContent label = new ButtonLabelContent((byte) 21);
                            deleteContent = InvitationSingletons.deleteButtonContent = new ComposableContent(-215221228, false, label);
                        }
                        ButtonComponent.textButton(secondaryAction, null, false, null, null, deleteContent, composer, 1572864, 62);
                        // Closes the outer row.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Mode 1 casts content and data back to the graphic and label given to the
                    // icon-action constructor.
                    IconGraphic graphic = (IconGraphic) content;
                    String label = (String) data;
                    ComposerImpl composer = (ComposerImpl) obj;
                    int flags = ChangedFlags.update(1);
                    UiFunctions.iconAction(graphic, this.color, label, this.action, composer, flags);
                    return unit;
                }
        }
    }

    /**
     * Builds mode 0; data must be the second button's callback, because invoke casts it to
     * ComposeLambda.
     */
    public InvitationCardContent(Invitation content, ComposeLambda action, ComposeLambda data, long color) {
        this.mode = 0;
        this.content = content;
        this.action = action;
        this.data = data;
        this.color = color;
    }
}
