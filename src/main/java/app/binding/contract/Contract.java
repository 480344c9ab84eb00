/*
 * Declares an empty interface with no methods, which ContractImpl implements.
 */
package app.binding.contract;

public interface Contract {
}
