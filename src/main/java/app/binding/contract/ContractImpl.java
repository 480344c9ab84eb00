/*
 * A final implementation of Contract that adds no members or state.
 */
package app.binding.contract;

public final class ContractImpl implements Contract {
}
