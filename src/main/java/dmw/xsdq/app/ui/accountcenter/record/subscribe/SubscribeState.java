/*
 * Empty abstract base class that NoOpState extends.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe;

public abstract class SubscribeState {}
