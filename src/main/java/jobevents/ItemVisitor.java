/*
 * Double-dispatch target with one method per visitable job event kind.
 */
package jobevents;

public interface ItemVisitor {
    void visitHeader(Header header);

    void visitSummary(Summary summary);

    void visitItemGroup(ItemGroup itemGroup);

    void visitFooter(Footer footer);

}
