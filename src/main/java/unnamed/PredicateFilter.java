/*
 * A single test deciding whether a PredicateInput is accepted; true keeps it.
 */
package unnamed;

public interface PredicateFilter {
    boolean accept(PredicateInput t);
}
