package gui;

public class FrmCadBalanca extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;

	public FrmCadBalanca(Gravity gravity) {
		super(gravity);
	}

}
