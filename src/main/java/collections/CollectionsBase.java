/*
 * The base that CollectionsKt extends; CollectionsKt uses none of its members.
 */
package collections;

class CollectionsBase {
}
