/*
 * Packs many small three-argument callbacks into one class. The mode byte picks the body, and
 * captured holds the single object that body closes over, cast to the type the body needs. The
 * composable modes run only when the composer says the group must execute, and otherwise skip to
 * the group end. The other modes handle errors, map and apply text selections, measure a padded
 * child, forward a pointer position, build handle modifiers from remembered state, or unlock a
 * mutex or release a resource. The second constructor fixes mode 7 for a CoroutineMutex and
 * ignores its second argument.
 */
package unnamed;

import kotlin.Unit;
import ai.synelor.app.data.model.Synthesis;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CompositeLambda implements ComposeFunction3 {

  /**
   * Picks the branch in invoke; any value without its own case runs the default branch.
   */
  public final byte mode;

  /**
   * Object the chosen branch works on; its runtime type must match that branch's cast, or invoke
   * throws ClassCastException.
   */
  public final Object captured;

  public CompositeLambda(Object captured, byte mode) {
    super();
    this.mode = mode;
    this.captured = captured;
  }

  public CompositeLambda(CoroutineMutex mutex, ContinuationBridge nc) {
    this(mutex, (byte) 7);
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    switch (mode) {
      case 1:
        {
          // Mode 1 forwards p1, cast to Throwable, to the captured handler.
          ExceptionHandler handler = (ExceptionHandler) captured;
          handler.handle((Throwable) p1);
          return Unit.INSTANCE;
        }
      case 11:
        {
          TextFieldController controller = (TextFieldController) captured;
          int startIdx = (Integer) p1;
          int endIdx = (Integer) p2;
          boolean isExtending = (Boolean)
              p3;
          TextFieldStateHolder state = controller.textState;
          // When extending, offsets are checked against the visual snapshot; otherwise they are
          // checked against the current text.
          TextSnapshot textStruct = isExtending ? state.visual.snapshot() :
              state.current();
          long sel = textStruct.selection;

          // A disabled controller or offsets outside 0..length refuse the change; for example,
          // text of length 5 with (2, 7) returns false.
          if (!controller.enabled ||
              (Math.min(startIdx, endIdx) < 0 ||
                  Math.max(startIdx, endIdx) > textStruct.text.length())) {
            return Boolean.FALSE;
          }

          // The selection is packed into a long, with the start in the high 32 bits and the end in
          // the low 32.
          int selectionStart = (int) (sel >> 32);
          int selectionEnd = (int) (sel & 0xFFFFFFFF);

          // An unchanged selection still counts as handled
          if (startIdx == selectionStart && endIdx == selectionEnd) {
            return Boolean.TRUE;
          }

          long newSelection = TextRanges.packRange(startIdx, endIdx);

          // An extending or collapsed selection sets the toolbar mode to None, and a real range
          // sets it to Selection.
          if (isExtending || startIdx == endIdx) {
            controller.toolbar.setMode(InputMode.None);
          } else {
            controller.toolbar.setMode(InputMode.Selection);
          }

          // The extending path writes to the visual state, matching the snapshot it was checked
          // against.
          if (isExtending) {
            controller.textState.selectInVisual(newSelection);
          } else {
            controller.textState.select(newSelection);
          }
          return Boolean.TRUE;
        }
      case 0:
        {
          AnnotatedText text = (AnnotatedText) captured;
          RowLayoutScope scope = (RowLayoutScope) p1;
          Composer composer = (Composer) p2;
          int changed = (Integer) p3;
          scope.getClass();
          // composer.shouldExecute decides from the changed flags; when the group need not run,
          // skipToGroupEnd keeps the previous output, and the other composable modes follow the
          // same pattern.
          if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 16)) {
            // The text takes the theme's body typography and text color from the composition
            // local.
            TextStyleSpec textStyle = ((Theme) composer.consume(ThemeLocal.current)).typography.bodyStyle;
            long contentColor = ((Theme) composer.consume(ThemeLocal.current)).colors.textColor;
            TextComposables.text(text, null, contentColor, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                textStyle, composer, 0);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 12:
        {
          Coroutine coroutineMeasureBlock = (Coroutine) captured;
          LayoutMeasureScope scope = (LayoutMeasureScope) p1;
          MeasurableItem measurable = (MeasurableItem) p2;
          ConstraintsValue constraints = (ConstraintsValue) p3;
          // The padding is read from the captured block on each measure, so a new value applies on
          // the next layout; NaN means no padding.
          float horizontalPadding = ((DpValue) coroutineMeasureBlock.invoke()).value;
          int paddingPx = DpValue.areEqual(horizontalPadding, Float.NaN) ? 0 :
              scope.roundToPx(horizontalPadding);
          long constrainedMeasure = constraints.packed;
          // The padded max width is computed by ConstraintMath.constrainWidth and goes into a copy
          // of the incoming constraints.
          int newMaxWidth = ConstraintMath.constrainWidth(paddingPx, constrainedMeasure);
          long newConstraints = ConstraintsValue.copy(
              constraints.packed, 0, 0, newMaxWidth, 0, 11
          );
          BoundsBox placeable = measurable.measure(newConstraints);
          int width = placeable.width;
          int height = placeable.height;
          // The layout takes the child's measured size and places the child through PlaceLambda.
          return scope.layout(width, height, EmptyMapHolder.INSTANCE, new PlaceLambda(placeable, (byte) 14));
        }
      case 5:
        {
          Synthesis synthesis = (Synthesis) captured;
          FlowLayoutScope scope = (FlowLayoutScope) p1;
          Composer composer = (Composer) p2;
          int changed = (Integer) p3;
          scope.getClass();
          if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 16)) {
            // At most four entries are shown
            for (String item : (List<String>) CollectionUtils.take(synthesis.getCommunicationDos(), 4)) {
              // Each entry becomes a rounded chip whose label content is remembered under a fixed
              // key.
              SurfaceComposables.surface(null, RoundedShapes.of(16.0F), ColorUtils.withAlpha(0.12F, -70167722528342016L),
                  0L, 0.0F, 0.0F, null,
                  ComposableLambdas.rememberLambda(-100360043, new ChipLabelLambda(item, (byte) 6), composer),
                  composer, 12583296, 121);
            }
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 8:
        {
          Combiner content = (Combiner) captured;
          Composer composer = (Composer) p2;
          int changed = (Integer) p3;
          if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 16)) {
            // Mode 8 ignores p1 and runs the captured content with the composer.
            content.combine(composer, 0);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 2:
        {
          Composer composer = (Composer) p2;
          FlowLayoutScope scope = (FlowLayoutScope) p1;
          List<String> permissions = (List) captured;
          int changed = (Integer) p3;
          scope.getClass();
          if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 16)) {
            // One PermissionChecker row is drawn per entry in list order; an empty list draws
            // nothing.
            for (String permission : permissions) {
              PermissionChecker.show(
                  permission,
                  -70167722528342016L,
                  composer, 0x30
              );
            }
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 9:
        {
          HandleController lock = (HandleController) captured;
          Modifier modifier = (Modifier) p1;
          Composer composer = (Composer) p2;
          SentinelValue empty = ComposerSentinels.EMPTY;
          // Mode 9 and the default mode share one remember pattern under different group keys: a
          // size state created once, and lambdas rebuilt only when their input changes.
          composer.startReplaceGroup(-1914520728);
          ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.density);
          Object obj = composer.rememberedValue();
          // EMPTY marks a slot that was never remembered, so the state is created only on the
          // first composition.
          if (obj == empty) {
            obj = MutableStates.of(new PackedSize(0L));
            composer.updateRememberedValue(obj);
          }
          MutableValueState sharedState = (MutableValueState) obj;
          // The offset lambda is rebuilt when the captured controller changes, which keeps it
          // bound to the current controller.
          boolean changedLock = composer.changed(lock);
          obj = composer.rememberedValue();
          if (changedLock || obj == empty) {
            obj = new HandleOffsetLambda(lock, sharedState, (byte) 18);
            composer.updateRememberedValue(obj);
          }
          Coroutine coroutine = (Coroutine) obj;
          // Density is compared by instance, so a new density object rebuilds the update lambda.
          boolean changeDensity = composer.changedInstance(density);
          obj = composer.rememberedValue();
          if (changeDensity || obj == empty) {
            obj = new DensityUpdateLambda(density, sharedState, (byte) 0);
            composer.updateRememberedValue(obj);
          }
          Function1 onUpdateDensity = (Function1) obj;
          Modifier finalModifier =
              Timing.then(
                  modifier,
                  new ComposableBlockWrapper(coroutine, onUpdateDensity, (byte) 9));
          // The replace group opened above must be closed before returning.
          composer.endReplaceGroup(false);
          return finalModifier;
        }
      case 3:
        {
          EditorController editor = (EditorController) captured;
          int start = (Integer) p1;
          int end = (Integer) p2;
          boolean extending = (Boolean) p3;
          // Offsets from the visual text are mapped back unless the selection is being extended
          if (!extending) {
            start = editor.textSelection.map(start);
            end = editor.textSelection.map(end);
          }
          // Only when readOnlyMode is true does this mode change anything; otherwise it returns
          // false.
          if (editor.readOnlyMode) {
            long currentSel = editor.editorState.selection;
            int currentStart = (int) (currentSel >> 32);
            int currentEnd = (int) (currentSel & 0xFFFFFFFF);
            // An unchanged selection returns false here, unlike mode 11, which returns true.
            if (start == currentStart && end == currentEnd) {
              return Boolean.FALSE;
            }
            int min = Math.min(start, end);
            // In range, for example text of length 5 with (1, 3) and no extending, the call
            // selects a range and enters selection mode.
            if (min >= 0 && Math.max(start, end) <= editor.editorState.annotatedText.text.length()) {
              boolean selectsRange =
                  (extending || start == end) ? false : true;
              if (selectsRange) {
                editor.imeState.enterSelectionMode(true);
              } else {
                SelectionManager manager = editor.imeState;
                manager.setShowToolbar(false);
                manager.setHandleState(HandleState.None);
              }
              // The new selection is reported through onValueChange with the same annotated text;
              // editorState itself is not written here.
              editor.textValue.onValueChange.invoke(
                  new EditorValue(editor.editorState.annotatedText,
                      TextRanges.packRange(start, end), null));
              return Boolean.TRUE;
            }
            // Out-of-range offsets hide the toolbar and handles and report false.
            SelectionManager fallback = editor.imeState;
            fallback.setShowToolbar(false);
            fallback.setHandleState(HandleState.None);
          }
          return Boolean.FALSE;
        }
      case 4:
        {
          PointerChange change = (PointerChange) p2;
          // Mode 4 passes the pointer position, wrapped in an OffsetValue, to the captured
          // function; p1 and p3 are unused.
          long position = change.position;
          ((Function1) captured).invoke(new OffsetValue(position));
          return Unit.INSTANCE;
        }
      case 6:
        {
          ContentItem item = (ContentItem) captured;
          ColumnLayoutScope scope = (ColumnLayoutScope) p1;
          Composer composer = (Composer) p2;
          int flags = (Integer) p3;
          scope.getClass();
          if (composer.shouldExecute(flags & 0x1, (flags & 0x11) != 16)) {
            ContentItemViews.render(item, null, null, null, null, null, false, null, composer, 0);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 7:
        {
          CoroutineMutex mutex = (CoroutineMutex) captured;
          // The owner is cleared before unlock is called.
          CoroutineMutex.OWNER.set(mutex, null);
          mutex.unlock(null);
          return Unit.INSTANCE;
        }
      case 10:
        {
          Releasable releasable = (Releasable) captured;
          // Mode 10 releases the captured object and ignores all arguments.
          releasable.release();
          return Unit.INSTANCE;
        }
      default:
        {
          SelectionManager manager = (SelectionManager) captured;
          Modifier modifier = (Modifier) p1;
          Composer composer = (Composer) p2;
          SentinelValue empty = ComposerSentinels.EMPTY;
          // Same steps as mode 9, but bound to a SelectionManager, with different lambda modes and
          // a different group key.
          composer.startReplaceGroup(1980580247);
          ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.density);
          Object obj = composer.rememberedValue();
          if (obj == empty) {
            obj = MutableStates.of(new PackedSize(0L));
            composer.updateRememberedValue(obj);
          }
          MutableValueState sharedState = (MutableValueState) obj;
          boolean changedManager = composer.changed(manager);
          obj = composer.rememberedValue();
          if (changedManager || obj == empty) {
            obj = new HandleOffsetLambda(manager, sharedState, (byte) 28);
            composer.updateRememberedValue(obj);
          }
          Coroutine coroutine = (Coroutine) obj;
          boolean changeDensity = composer.changedInstance(density);
          obj = composer.rememberedValue();
          if (changeDensity || obj == empty) {
            obj = new DensityUpdateLambda(density, sharedState, (byte) 2);
            composer.updateRememberedValue(obj);
          }
          Function1 onUpdateDensity = (Function1) obj;
          Modifier finalModifier =
              Timing.then(
                  modifier,
                  new ComposableBlockWrapper(coroutine, onUpdateDensity, (byte) 9));
          composer.endReplaceGroup(false);
          return finalModifier;
        }
    }
  }
}
