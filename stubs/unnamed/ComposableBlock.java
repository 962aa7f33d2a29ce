package unnamed;

/**
 * Stand-in: Compose's ComposableLambdaImpl under the name MainActivity gives it, as a Combiner (the tree's
 * two-argument function) for ComposeHostView.setContent. Needs Combiner in the build.
 */
public class ComposableBlock extends kb0 implements Combiner {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
