package gui;

public class FrmCadCliente extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;

	public FrmCadCliente(Gravity gravity) {
		super(gravity);
	}

}
