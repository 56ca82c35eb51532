/*
 * Carrier registration screen on FrmCadPadrao, wired to TransportadoraFacade. Its single Nome
 * field both describes each record and holds the record's only editable value.
 */
package gui;

import javax.swing.JTextField;

import model.facade.TransportadoraFacade;
import model.pojo.Transportadora;

public class FrmCadTransportadora extends FrmCadPadrao<Transportadora> {

	private static final long serialVersionUID = 1L;

	private JTextField tfNome = null;

	public FrmCadTransportadora(Gravity gravity) {
		super(gravity, Transportadora::new, TransportadoraFacade::listAll, TransportadoraFacade::create,
				TransportadoraFacade::update, TransportadoraFacade::delete);
		initialize("Cadastro de Transportadoras");
	}

	@Override
	protected String descrever(Transportadora transportadora) {
		return transportadora.getNome();
	}

	@Override
	protected void adicionarCampos() {
		adicionarCampo("Nome:", getTfNome());
	}

	@Override
	protected void mostrar(Transportadora transportadora) {
		// Writes to the field directly, so adicionarCampos must already have created it through
		// getTfNome.
		tfNome.setText(transportadora.getNome());
	}

	@Override
	protected void preencher(Transportadora transportadora) {
		// The name is stored exactly as typed, spaces included.
		transportadora.setNome(tfNome.getText());
	}

	private JTextField getTfNome() {
		if (tfNome == null) {
			tfNome = new JTextField();
		}
		return tfNome;
	}
}
