/*
 * Drives each registration screen end to end through the real program: it starts the application
 * on a fresh database, opens the screen from the main menu, fills private fields found by
 * reflection, clicks buttons and closes the message dialog each click raises, checking its text.
 * incluirAlterarExcluir runs the shared cycle of include, alter and delete, then reopens the
 * screen so its list reflects what was stored. The tests then read stored values through the
 * facades. Since clicar only queues a click, the fecharMensagem or noEdt call that follows it is
 * what waits for the click's effects.
 */
package gui;

import static gui.AmbienteTeste.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;

import model.facade.BalancaFacade;
import model.facade.ClienteFacade;
import model.facade.ConfiguracaoFacade;
import model.facade.MotoristaFacade;
import model.facade.VeiculoFacade;
import model.pojo.Balanca;
import model.pojo.Cliente;
import model.pojo.Configuracao;
import model.pojo.Veiculo;

import org.junit.jupiter.api.Test;

class FrmCadTest {

	/** Pelo menu: inclui dois registros, altera o primeiro, exclui o segundo, e reabre a tela; devolve a tela reaberta */
	private static FrmCadPadrao<?> incluirAlterarExcluir(String menu, Class<? extends FrmCadPadrao<?>> tela, String[] primeiro,
			String[] segundo, String[] alteracao, String... listaFinal) throws Exception {
		// iniciarPrograma resets the database, so the list checked at the end holds only what this
		// cycle left.
		Gravity gravity = iniciarPrograma();
		clicarMenu(gravity, menu);
		FrmCadPadrao<?> frm = esperarJanela(tela);
		preencher(frm, primeiro);
		// Each save must answer with the success dialog; fecharMensagem closes it, otherwise the
		// modal dialog would block the next click.
		botao(frm, "btSalvar", "Registro salvo com sucesso!");
		// btNovo clears the form, so the second fill creates a new record instead of overwriting
		// the first.
		botao(frm, "btNovo", null);
		preencher(frm, segundo);
		botao(frm, "btSalvar", "Registro salvo com sucesso!");
		// primeiro[1] is the value of the first field pair; selecting that record loads it, so the
		// alteration below overwrites it.
		escolher(frm, primeiro[1]);
		preencher(frm, alteracao);
		botao(frm, "btSalvar", "Registro salvo com sucesso!");
		// Delete with no record chosen in the list must warn and delete nothing.
		botao(frm, "btExcluir", "Escolha na lista o registro a excluir.");
		// escolher returns the full list text, which can differ from the typed value (a lower-case
		// plate is listed in upper case), and the confirmation question quotes that exact text.
		String excluido = escolher(frm, segundo[1]);
		botao(frm, "btExcluir", "Excluir " + excluido + "?");
		// botao already answered the confirmation with OK, so the next dialog is the deletion
		// result.
		assertEquals("Registro excluído com sucesso!", fecharMensagem());
		botao(frm, "btSair", null);
		esperarFechar(frm);

		// Reopening builds a new screen instance, so its list comes from the database and not from
		// the closed screen.
		clicarMenu(gravity, menu);
		FrmCadPadrao<?> reaberta = esperarJanela(tela);
		// The comparison covers every entry in order, so an extra or missing record fails.
		assertEquals(List.of(listaFinal), lista(reaberta));
		return reaberta;
	}

	/** Pares de campo e valor: texto de JTextField ou item de JComboBox */
	private static void preencher(Object frm, String... camposValores) throws Exception {
		// All fields are set inside one event-queue task; campo throws checked exceptions, so they
		// are wrapped to pass through the Runnable.
		noEdt(() -> {
			try {
				// The array alternates field name and value; an odd count would read past its end.
				for (int i = 0; i < camposValores.length; i += 2) {
					Object campo = campo(frm, camposValores[i]);
					// Any field that is not a JTextField is cast to JComboBox, so a field of
					// another type fails with a wrapped ClassCastException.
					if (campo instanceof JTextField) {
						((JTextField) campo).setText(camposValores[i + 1]);
					} else {
						((JComboBox<?>) campo).setSelectedItem(camposValores[i + 1]);
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** Clica o botão e, se pedido, confere e fecha a mensagem que ele mostra */
	private static void botao(FrmCadPadrao<?> frm, String nome, String mensagem) throws Exception {
		clicar(procurar(frm, JButton.class, nome));
		if (mensagem != null) {
			assertEquals(mensagem, fecharMensagem());
		} else {
			// The empty task returns only after the queued click has run, so the caller sees its
			// effects even when no message follows.
			noEdt(() -> { });
		}
	}

	/** Escolhe na lista o registro cujo texto começa pelo valor dado e devolve o texto */
	private static String escolher(FrmCadPadrao<?> frm, String inicio) throws Exception {
		JList<?> lista = procurar(frm, JList.class, "lsRegistros");
		for (String texto : lista(frm)) {
			// Matching ignores case: typing "abc1234" still finds the entry "ABC1234".
			if (texto.toUpperCase().startsWith(inicio.toUpperCase())) {
				noEdt(() -> lista.setSelectedValue(texto, false));
				return texto;
			}
		}
		throw new AssertionError("registro não listado: " + inicio);
	}

	/**
	 * String.valueOf turns each model element into its toString text, the same text escolher
	 * compares.
	 */
	private static List<String> lista(FrmCadPadrao<?> frm) {
		ListModel<?> modelo = procurar(frm, JList.class, "lsRegistros").getModel();
		List<String> textos = new ArrayList<String>();
		for (int i = 0; i < modelo.getSize(); i++) {
			textos.add(String.valueOf(modelo.getElementAt(i)));
		}
		return textos;
	}

	@Test
	void transportadoras() throws Exception {
		incluirAlterarExcluir("Transportadoras", FrmCadTransportadora.class, new String[] { "tfNome", "Alfa Transportes" },
				new String[] { "tfNome", "Beta Cargas" }, new String[] { "tfNome", "Alfa Logística" }, "Alfa Logística");
	}

	@Test
	void produtos() throws Exception {
		incluirAlterarExcluir("Produtos", FrmCadProduto.class, new String[] { "tfDescricao", "Soja" },
				new String[] { "tfDescricao", "Milho" }, new String[] { "tfDescricao", "Soja em Grão" }, "Soja em Grão");
	}

	@Test
	void motoristas() throws Exception {
		incluirAlterarExcluir("Motoristas", FrmCadMotorista.class, new String[] { "tfNome", "João", "tfRg", "123" },
				new String[] { "tfNome", "Pedro", "tfRg", "456" }, new String[] { "tfRg", "789" }, "João");
		// Only the first motorist remains and the alteration changed only its RG, so the stored RG
		// is the altered one while the listed name is unchanged.
		assertEquals("789", MotoristaFacade.listAll().get(0).getRg());
	}

	@Test
	void veiculosGuardamTaraETipoComSeusConjuntos() throws Exception {
		FrmCadPadrao<?> frm = incluirAlterarExcluir("Veículos", FrmCadVeiculo.class,
				new String[] { "tfPlaca", "abc1234", "tfTara", "8000", "cbTipoVeiculo", "Caminhão Toco" },
				new String[] { "tfPlaca", "XYZ9876", "tfTara", "9000" },
				new String[] { "tfTara", "8500.5", "cbTipoVeiculo", "Carreta 5 Eixos" }, "ABC1234");
		Veiculo veiculo = VeiculoFacade.listAll().get(0);
		assertEquals(8500.5, veiculo.getTara());
		// Choosing "Carreta 5 Eixos" is stored as vehicle type id 3; selecting the record again
		// below refreshes lbConjuntos, whose text is compared literally.
		assertEquals(3, veiculo.getTipoVeiculo().getId());
		escolher(frm, "ABC1234");
		assertEquals("S 6000 kg   DD 17000 kg   DD 17000 kg", AmbienteTeste.<JLabel>campo(frm, "lbConjuntos").getText());
	}

	@Test
	void balancasGuardamModeloComoDigitos() throws Exception {
		FrmCadPadrao<?> frm = incluirAlterarExcluir("Balanças", FrmCadBalanca.class,
				new String[] { "tfDescricao", "Balança 1", "cbPortaCom", "COM2", "cbVelocidade", "9600" },
				new String[] { "tfDescricao", "Balança 2" },
				new String[] { "cbModelo", "DG-n 6 Dígitos P T5", "cbTipoBalanca", "Por Eixo" }, "Balança 1");
		assertEquals(4, AmbienteTeste.<JComboBox<?>>campo(frm, "cbModelo").getItemCount());
		Balanca balanca = BalancaFacade.listAll().get(0);
		assertEquals("COM2", balanca.getPortaCom());
		assertEquals(9600, balanca.getVelocidade());
		// The chosen model and type are stored as numeric codes (3 and 2), not as their labels.
		assertEquals(3, balanca.getDigitos());
		assertEquals(2, balanca.getTipoBalanca());
	}

	@Test
	void clientesEFornecedoresSeparadosPelaClassificacao() throws Exception {
		// The list shows the name followed by the classification in parentheses; the second record
		// is saved without a classification chosen.
		incluirAlterarExcluir("Clientes/Fornecedores", FrmCadCliente.class,
				new String[] { "tfNome", "Ana", "cbClassificacao", "FORNECEDOR", "tfEmail", "ana@x.com" },
				new String[] { "tfNome", "Bruno" }, new String[] { "tfTelefone", "1234" }, "Ana (FORNECEDOR)");
		Cliente fornecedor = ClienteFacade.listAllFornecedores().get(0);
		assertEquals("1234", fornecedor.getTelefone());
		assertEquals("ana@x.com", fornecedor.getEmail());
		assertTrue(ClienteFacade.listAllClientes().isEmpty());
	}

	@Test
	void clienteRecusadoSemCampoObrigatorio() throws Exception {
		Gravity gravity = iniciarPrograma();
		Configuracao configuracao = configuracao();
		// With this setting on, saving must also require the address, as the messages below show;
		// validation checks name first, then address, and saves nothing until both are filled.
		configuracao.setEndereco(1);
		ConfiguracaoFacade.update(configuracao);

		clicarMenu(gravity, "Clientes/Fornecedores");
		FrmCadCliente frm = esperarJanela(FrmCadCliente.class);
		botao(frm, "btSalvar", "Preencha o campo Nome!");
		preencher(frm, "tfNome", "Carlos");
		botao(frm, "btSalvar", "Preencha o campo Endereço!");
		assertTrue(ClienteFacade.listAll().isEmpty());
		preencher(frm, "tfEndereco", "Rua A, 10");
		botao(frm, "btSalvar", "Registro salvo com sucesso!");
		assertEquals("Rua A, 10", ClienteFacade.listAllClientes().get(0).getEndereco());
	}
}
