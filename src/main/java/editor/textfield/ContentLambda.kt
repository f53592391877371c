/*
 * Dispatches a two-argument call on selector to one of fifteen bodies, each casting the two
 * captured values and the call arguments to the types that body needs. Eleven bodies take a
 * Composer and a changed-flags Int. Most of these compose only when the flags or the composer call
 * for it, and otherwise jump to the group end. Selectors 9 to 11 handle scroll, pointer and
 * velocity input without a composer, and 13 builds a measure scope for a lazy staggered grid. A
 * capture of the wrong type for the chosen selector fails with a ClassCastException at its cast.
 */
package editor.textfield

import androidx.compose.ui.platform.S_2
import androidx.compose.ui.platform.z0_2
import app.ui.ArgumentLambda
import app.ui.ItemContentLambda
import changes.Operations
import composition.CompositionScope
import coroutines.CoroutineLaunch
import drawing.DrawUtils
import gestures.ScrollByBlock
import gestures.TransformableState
import geometry.Offset
import holders.SaveableUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import labels.TextPairs
import R.ComposableLambda
import R.ComposableLambdaFactory
import layout.MeasureResult
import layout.MeasureScope
import layout.NodeState
import layout.SizeChangedElement
import lazylayout.LazyMeasureScope
import lazylayout.LazySaveableStateHolder
import lazylayout.LazyStaggeredGridItemProvider
import lazylayout.LazyStaggeredGridState
import lazylayout.MutableIntState
import materializer.ComposableFunctions
import node.LayoutNodeConstants
import nodehelpers.ComposeNodeHelper
import pointer.PointerInputChange
import popup.PopupLambdas
import popup.PopupLayout
import popup.PopupLayoutLambda
import popup.PopupMeasurePolicy
import runtime.ComposeUpdater
import runtime.Composer
import runtime.ComposerImpl
import runtime.StateHolder
import saveable.SaveableRegistry
import scoped.ScopedContent
import scopes.CoroutineScope
import scroll.ScrollScope
import ui.ModifierRoot
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import util.NumberUtils
import vector.CapturingLambda
import vector.VectorGroup
import vector.VectorPainter
import velocity.VelocityTracker

/**
 * Two-argument lambda holding two captured values; [selector] picks the body that runs.
 */
class ContentLambda(
    val selector: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes selector 6 and stores the painter first and the content second, the order in which
     * body 6 casts them.
     */
    constructor(content: ComposableLambda?, painter: VectorPainter?) : this(6, painter, content)

    /**
     * The arity argument is ignored; selector and captures are reordered into the primary
     * constructor.
     */
    constructor(capturedFirst: Any?, @Suppress("UNUSED_PARAMETER") arity: Int, selector: Int, capturedSecond: Any?) :
            this(selector, capturedFirst, capturedSecond)

    /**
     * In the composer bodies p2 carries the changed flags; in bodies 9 to 13 it is a second input
     * value, and any selector outside 0 to 13 takes the last branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        // Composes every time with no skip check; the trailing number is passed through to the
        // callee as its flags.
        0 -> (p1 as Composer).let { composer ->
            NumberUtils.contentBox(capturedFirst as ui.Modifier, capturedSecond as ComposableLambda, composer, 49)
            Unit
        }

        // Passes the two captured strings to TextPairs.textPair when composition is needed.
        1 -> (p1 as Composer).let { composer ->
            // (changed & 0b1011) == 2: nothing changed, so a skipping composer jumps over the group
            if (((p2 as Number).toInt() and 0xB) != 2 || !(composer as ComposerImpl).skipping) {
                TextPairs.textPair(capturedFirst as String, capturedSecond as String, composer)
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
            Unit
        }

        // Runs the scoped content's lambda with the captured composition scope as its first
        // argument.
        2 -> (p1 as Composer).let { composer ->
            if (((p2 as Number).toInt() and 0xB) != 2 || !(composer as ComposerImpl).skipping) {
                (capturedFirst as ScopedContent).content.invoke(capturedSecond as CompositionScope, composer, 8)
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
            Unit
        }

        // Like selector 0, this always composes, passing a list and a collection to
        // DrawUtils.listContent.
        3 -> (p1 as Composer).let { composer ->
            DrawUtils.listContent(capturedFirst as List<*>, capturedSecond as Collection<*>, composer, 65)
            Unit
        }

        // Passes the captured registry and content to NumberUtils.registryContent.
        4 -> (p1 as Composer).let { composer ->
            if (((p2 as Number).toInt() and 0xB) != 2 || !(composer as ComposerImpl).skipping) {
                NumberUtils.registryContent(capturedFirst as SaveableRegistry, capturedSecond as ComposableLambda, composer, 56)
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
            Unit
        }

        // Builds a popup's layout node by hand: it opens groups, creates or reuses the node, sets
        // its properties, emits the content inside it and then closes everything again.
        5 -> (p1 as Composer).let { composer ->
            val popupLayout = capturedFirst as PopupLayout
            if (((p2 as Number).toInt() and 0xB) != 2 || !(composer as ComposerImpl).skipping) {
                val semantics = com.bumptech.glide.d_2.Q(ModifierRoot.instance, false, PopupLambdas.semantics)
                val onSizeChanged = PopupLayoutLambda(popupLayout, 1)
                // Alpha is 0 until the popup layout reports that it can calculate a position, so
                // the content is drawn invisibly until then.
                val modifier = DrawUtils.alpha(
                    semantics.then(SizeChangedElement(onSizeChanged)),
                    if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                )
                // The content is built from the captured state holder and runs only after the
                // node's properties are set.
                val content = ComposableLambdaFactory.composableLambda(
                    composer,
                    606497925,
                    ArgumentLambda(
                        capturedSecond as StateHolder,
                        3
                    )
                )
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1406149896)
                val measurePolicy = PopupMeasurePolicy.instance
                composerImpl.startReplaceableGroup(-1323940314)
                val density = composerImpl.consume(S_2.e) as Density
                val layoutDirection = composerImpl.consume(S_2.k) as LayoutDirection
                val viewConfiguration = composerImpl.consume(S_2.o) as z0_2
                val factory = LayoutNodeConstants.nodeFactory
                val materializer = ComposableFunctions.materializerOf(modifier)
                composerImpl.startReusableNode()
                // On first composition a new node comes from the factory; on later passes the
                // existing node is used.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                composerImpl.reusing = false
                // Each property goes through the updater to the node, which is current after the
                // create or use step above.
                ComposeUpdater.set(composerImpl, measurePolicy, LayoutNodeConstants.setMeasurePolicy)
                ComposeUpdater.set(composerImpl, density, LayoutNodeConstants.setDensity)
                ComposeUpdater.set(composerImpl, layoutDirection, LayoutNodeConstants.setLayoutDirection)
                ComposeNodeHelper.applyMaterializer(
                    0,
                    materializer,
                    ComposeNodeHelper.updateNode(
                        composerImpl,
                        viewConfiguration,
                        LayoutNodeConstants.setViewConfiguration,
                        composerImpl
                    ),
                    composerImpl,
                    2058660585
                )
                // The content is emitted inside the node, after all its properties are set.
                content.invoke(composerImpl, 6)
                // end(true) closes the node opened by startReusableNode and the others close
                // groups; removing or reordering one leaves the composer's group stack unbalanced.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
            Unit
        }

        // Hands the vector's viewport width and height to the captured content as its first two
        // arguments.
        6 -> (p1 as Composer).let { composer ->
            val component = (capturedFirst as VectorPainter).vector
            if (((p2 as Number).toInt() and 0xB) != 2 || !(composer as ComposerImpl).skipping) {
                (capturedSecond as ComposableLambda).invoke(
                    component.viewportWidth,
                    component.viewportHeight,
                    composer,
                    0
                )
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
            Unit
        }

        7 -> (p1 as Composer).let { composer ->
            if (((p2 as Number).toInt() and 0xB) != 2 || !(composer as ComposerImpl).skipping) {
                // Passes the vector group and the map to F_2.c when composition is needed.
                com.facebook.react.uimanager.F_2.c(
                    capturedFirst as VectorGroup,
                    capturedSecond as Map<*, *>,
                    composer,
                    64,
                    0
                )
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
            Unit
        }

        // Composes block only while the node state's active flag is true; when it turns false, the
        // existing group is deactivated instead of being removed.
        8 -> (p1 as Composer).let { composer ->
            if (((p2 as Number).toInt() and 0xB) != 2 || !(composer as ComposerImpl).skipping) {
                val value = (capturedFirst as NodeState).activeState.value as Boolean
                val booleanValue = value
                val block = capturedSecond as Function2<Any?, Any?, Any?>
                val composerImpl = composer as ComposerImpl
                // The active flag is the group key, so flipping it starts a different group.
                composerImpl.startReusableGroup(value)
                // Recorded before the branch so the inactive path can tell a fresh deactivation
                // from a group that was already inactive.
                val activeChanged = composerImpl.changed(booleanValue)
                if (booleanValue) {
                    block.invoke(composerImpl, 0)
                } else {
                    // Any node already emitted in this group at this point raises a runtime error.
                    if (composerImpl.groupNodeCount != 0) {
                        ComposeUpdater.runtimeError(
                            "No nodes can be emitted before calling dactivateToEndGroup"
                        )
                    }
                    // While inserting there is no old group to skip or deactivate.
                    if (!composerImpl.inserting) {
                        // Already inactive and unchanged, so the old group is passed over as it
                        // stands.
                        if (!activeChanged) {
                            composerImpl.skipReaderToGroupEnd()
                        } else {
                            // deactivate the current group and drop its pending invalidations
                            val reader = composerImpl.reader
                            // Invalidations in the group's start-to-end range are removed, so none
                            // is kept for the deactivated content.
                            val start = reader.currentGroup
                            val end = reader.currentEnd
                            val writer = composerImpl.changeListWriter
                            writer.realizeOperationLocation(false)
                            writer.changeList.operations.push(Operations.deactivateCurrentGroup)
                            ComposeUpdater.removeRange(composerImpl.invalidations, start, end)
                            composerImpl.reader.skipToGroupEnd()
                        }
                    }
                }
                // Reuse mode is left once the reader's parent is the group where reuse began.
                if (composerImpl.reusing && composerImpl.reader.parent == composerImpl.reusingGroup) {
                    composerImpl.reusingGroup = -1
                    composerImpl.reusing = false
                }
                composerImpl.end(false)
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
            Unit
        }

        // Launches ScrollByBlock on the captured scope, giving it p2 before p1 as floats, and
        // returns TRUE at once without waiting for the launch.
        9 -> {
            val num0 = p1 as Number
            val num1 = p2 as Number
            CoroutineLaunch.launch(
                capturedFirst as CoroutineScope,
                null,
                ScrollByBlock(
                    capturedSecond as TransformableState,
                    num1.toFloat(),
                    num0.toFloat(),
                    null
                ),
                3
            )
            java.lang.Boolean.TRUE
        }

        10 -> {
            // Feeds the change to the velocity tracker through F_2.e, consumes it, and stores the
            // packed offset in the long ref.
            val pointerInputChange = p1 as PointerInputChange
            val position = (p2 as Offset).packedValue
            com.facebook.react.uimanager.F_2.e(
                capturedFirst as VelocityTracker,
                pointerInputChange
            )
            pointerInputChange.consume()
            (capturedSecond as Ref.LongRef).element = position
            Unit
        }

        // p1 is a running total. Only its difference from the last applied value is scrolled, and
        // the ref then holds that value plus what was consumed. For example, with the ref at 10
        // and p1 at 25 it asks for 15; if 12 is consumed the ref becomes 22, so a p1 of 30 next
        // asks for 8.
        11 -> {
            val num0 = p1 as Number
            val floatRef = capturedFirst as Ref.FloatRef
            val f1 = floatRef.element
            floatRef.element = (capturedSecond as ScrollScope).scrollBy(num0.toFloat() - f1) + f1
            Unit
        }

        // Composes one staggered-grid item, finding its index through its key so the item follows
        // its key when the items shift.
        12 -> (p1 as Composer).let { composer ->
            val lazyStaggeredGridState = capturedFirst as LazyStaggeredGridState
            val mutableIntState = capturedSecond as MutableIntState
            val indexState = mutableIntState.lastIndexState
            if (((p2 as Number).toInt() and 0xB) != 2 || !(composer as ComposerImpl).skipping) {
                (lazyStaggeredGridState.itemProviderLambda.invoke() as LazyStaggeredGridItemProvider).let { lazyStaggeredGridItemProvider ->
                    val keyIndexMap = lazyStaggeredGridItemProvider.keyIndexMap()
                    val key = mutableIntState.key
                    // If the key is still present, its current index is saved in lastIndexState;
                    // if it is gone, the last saved index is used.
                    val number = keyIndexMap[key] as Int?
                    val index: Int
                    if (number != null) {
                        indexState.value = number
                        index = number
                    } else {
                        index = (indexState.value as Number).toInt()
                    }
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-715770513)
                    // The item is provided only when the index is in range and the key at that
                    // index matches, so a removed key composes nothing inside this group.
                    if (index < lazyStaggeredGridItemProvider.itemCount) {
                        val o = lazyStaggeredGridItemProvider.getKey(index)
                        if (o == key) {
                            lazyStaggeredGridState.stateHolder.provide(
                                o,
                                ComposableLambdaFactory.composableLambda(
                                    composerImpl,
                                    -1238863364,
                                    ItemContentLambda(
                                        index,
                                        2,
                                        lazyStaggeredGridItemProvider
                                    )
                                ),
                                composerImpl,
                                568
                            )
                        }
                    }
                    composerImpl.end(false)
                    ComposeUpdater.disposableEffect(
                        key,
                        CapturingLambda(
                            mutableIntState,
                            19
                        ),
                        composerImpl
                    )
                }
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
            Unit
        }

        // Wraps the grid state and measure scope in a LazyMeasureScope, rewraps the constraints,
        // and returns the captured block's result cast to MeasureResult.
        13 -> {
            val measureScope = p1 as MeasureScope
            val constraints = (p2 as Constraints).value
            val scope = LazyMeasureScope(capturedFirst as LazyStaggeredGridState, measureScope)
            (capturedSecond as Function2<Any?, Any?, Any?>).invoke(scope, Constraints(constraints)) as MeasureResult
        }

        else -> (p1 as Composer).let { composer ->
            val holder = capturedFirst as LazySaveableStateHolder
            // Remembers a holder, stores it in the lazy holder's wrappedHolderState, then runs the
            // content with the lazy holder.
            if (((p2 as Number).toInt() and 0xB) != 2 || !(composer as ComposerImpl).skipping) {
                val wrapped = SaveableUtils.rememberHolder(composer)
                // Stored before the content runs, so the content sees the wrapped holder during
                // this same pass.
                holder.wrappedHolderState.value = wrapped
                (capturedSecond as ComposableLambda).invoke(
                    holder,
                    composer,
                    56
                )
            } else {
                (composer as ComposerImpl).skipToGroupEnd()
            }
            Unit
        }
    }
}
